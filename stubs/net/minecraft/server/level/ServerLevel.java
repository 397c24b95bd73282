// Stand-in for Minecraft's server world: its data storage, and sounds heard within 16 blocks times the volume.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.DimensionDataStorage;

import java.util.stream.Collectors;

public class ServerLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = 16 * Math.max(volume, 1);
        // Minecraft counts only players in this level's dimension, measured from the block centre
        // to their exact position; this stub takes all players, measured between block positions.
        String hearers = server.m_6846_().m_11314_().stream()
                .filter(p -> p != except && Math.hypot(Math.hypot(p.m_20183_().x() - pos.x(), p.m_20183_().y() - pos.y()), p.m_20183_().z() - pos.z()) <= range)
                .map(p -> p.m_7755_().getString())
                .collect(Collectors.joining(", "));
        System.out.println("sound " + sound + " (" + source + ") at " + pos + " heard by " + hearers);
    }
}
