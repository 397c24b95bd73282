// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final BlockPos position;
    public final ServerLevel f_19853_;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(MinecraftServer server, String name, BlockPos position) {
        super(name);
        this.server = server;
        this.position = position;
        this.f_19853_ = server.m_129783_();
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public void m_213846_(Component message) {
        PlayerList.tell(m_7755_().getString(), message);
    }

    /**
     * The action-bar flag is ignored; a real player sees such a message above the hotbar instead
     * of in chat.
     */
    public void m_5661_(Component message, boolean actionBar) {
        PlayerList.tell(m_7755_().getString(), message);
    }

    public void m_143403_(GameType mode) {
        System.out.println(m_7755_().getString() + " is now in " + mode + " mode");
    }
}
