// Stand-in for Minecraft's integrated server: one world folder, players that join, die and respawn, and their commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Set<String> operators = new HashSet<>();
    private String host;
    private int joins;

    public MinecraftServer(Path world) {
        overworld = new ServerLevel(this, new DimensionDataStorage(world.resolve("data")));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void start() {
        ServerLifecycleHooks.currentServer = this;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /**
     * Only saves the overworld's data and clears the current server; no stopping events are
     * posted, unlike a real shutdown.
     */
    public void stop() {
        overworld.m_8895_().save();
        ServerLifecycleHooks.currentServer = null;
    }

    // The first player to join is the one playing on this machine's client.
    public ServerPlayer join(String name) {
        // Places each joiner 100 blocks further along x instead of at the world spawn as a real
        // server does.
        ServerPlayer player = new ServerPlayer(this, name, new BlockPos(100 * joins++, 64, 0));
        playerList.m_11314_().add(player);
        if (host == null) host = name;
        if (host.equals(name)) Minecraft.m_91087_().f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void op(String name) {
        operators.add(name);
    }

    public void die(String name) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player(name)));
    }

    public void respawn(String name) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player(name)));
    }

    // Runs a command line as the named player, or as the console when name is null.
    public void runCommand(String name, String line) {
        ServerPlayer player = name == null ? null : player(name);
        try {
            // The console and operators get level 4 and everyone else 0, whereas a real server
            // takes operators' level from its configuration.
            dispatcher.execute(line, new CommandSourceStack(player, player == null || operators.contains(name) ? 4 : 0));
        } catch (CommandSyntaxException e) {
            PlayerList.tell(name == null ? "Server" : name, Component.m_237113_(e.getMessage()));
        }
    }

    public ServerPlayer player(String name) {
        return playerList.m_11314_().stream().filter(p -> p.m_7755_().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player named " + name + " is online"));
    }
}
