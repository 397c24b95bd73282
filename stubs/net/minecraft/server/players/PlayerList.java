// Stand-in for Minecraft's list of online players.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public static void tell(String who, Component message) {
        System.out.println("to " + who + ": " + message.getString());
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /**
     * Ignores the overlay flag, which a real list uses to show the message above the hotbar.
     */
    public void m_240416_(Component message, boolean actionBar) {
        tell(players.stream().map(p -> p.m_7755_().getString()).collect(Collectors.joining(", ")), message);
    }

    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }
}
