// Stand-in for Minecraft's player connection: disconnecting takes the player off the server.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9942_(Component reason) {
        // Drops the player at once, not after the connection closes.
        player.m_20194_().m_6846_().m_11314_().remove(player);
        if (Minecraft.m_91087_().f_91074_ == player) Minecraft.m_91087_().f_91074_ = null;
        System.out.println(player.m_7755_().getString() + " was disconnected: " + reason.getString());
    }
}
