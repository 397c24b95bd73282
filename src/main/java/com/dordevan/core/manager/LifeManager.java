/*
 * Static front door to the per-server lives table: each method looks up the shared LifeStorage
 * from the player's server and forwards the call, so callers never hold a storage reference and
 * all changes land in the one saved table.
 */
package com.dordevan.core.manager;

import com.dordevan.core.storage.LifeStorage;

import net.minecraft.server.level.ServerPlayer;

public class LifeManager {

    /**
     * The count a player starts with and gets back on a reset.
     */
    public static final int MAX_LIVES = 3;

    public static int getLives(ServerPlayer player) {
        return LifeStorage.get(player.m_20194_()).getLives(player);
    }

    public static void setLives(ServerPlayer player, int amount) {
        LifeStorage.get(player.m_20194_()).setLives(player, amount);
    }

    public static void removeLife(ServerPlayer player) {
        LifeStorage.get(player.m_20194_()).removeLife(player);
    }

    public static void addLife(ServerPlayer player) {
        LifeStorage.get(player.m_20194_()).addLife(player);
    }

    /**
     * True once the stored count is zero or below; a player with no entry reads as MAX_LIVES and
     * so is not eliminated.
     */
    public static boolean isEliminated(ServerPlayer player) {
        return !LifeStorage.get(player.m_20194_()).hasLives(player);
    }

    public static void ensurePlayer(ServerPlayer player) {
        LifeStorage.get(player.m_20194_()).ensurePlayer(player);
    }

    public static void reset(ServerPlayer player) {
        LifeStorage.get(player.m_20194_()).reset(player);
    }
}
