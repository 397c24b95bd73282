/*
 * Keeps each player's remaining lives as a UUID-to-count map inside a SavedData object, so the
 * table is written with the world and read back on load. get() fetches or creates the single
 * instance, load and the save override convert between the map and a "Players" list of UUID/Lives
 * compounds, and each mutating method flags the data as changed so the next save includes it.
 * Players with no entry read as MAX_LIVES until ensurePlayer or a setter stores one.
 */
package com.dordevan.core.storage;

import com.dordevan.core.manager.LifeManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public class LifeStorage extends SavedData {

    private static final String DATA_NAME = "dordevan_lives";

    private final Map<UUID, Integer> lives = new HashMap<>();

    public static LifeStorage create() {
        return new LifeStorage();
    }

    /**
     * A save with no "Players" list gives an empty table; a repeated UUID keeps its last entry
     * because put overwrites.
     */
    public static LifeStorage load(CompoundTag tag) {
        LifeStorage storage = new LifeStorage();

        // 10 is the compound tag type id
        ListTag list = tag.m_128437_("Players", 10);
        for (Tag entry : list) {
            CompoundTag t = (CompoundTag) entry;
            UUID id = t.m_128342_("UUID");
            int lives = t.m_128451_("Lives");
            storage.lives.put(id, lives);
        }

        return storage;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();

        for (Map.Entry<UUID, Integer> entry : lives.entrySet()) {
            CompoundTag t = new CompoundTag();
            t.m_128362_("UUID", entry.getKey());
            t.m_128405_("Lives", entry.getValue());
            list.add(t);
        }

        tag.m_128365_("Players", list);
        return tag;
    }

    // Stored on the overworld so all dimensions share one lives table
    public static LifeStorage get(MinecraftServer server) {
        // Passes load for an existing save and create for a first run, so callers get an instance
        // in both cases.
        return server.m_129783_()
                .m_8895_()
                .m_164861_(LifeStorage::load, LifeStorage::create, DATA_NAME);
    }

    public int getLives(UUID id) {
        return lives.getOrDefault(id, LifeManager.MAX_LIVES);
    }

    public int getLives(ServerPlayer player) {
        return getLives(player.m_20148_());
    }

    public void setLives(UUID id, int amount) {
        lives.put(id, amount);
        m_77762_();
    }

    public void setLives(ServerPlayer player, int amount) {
        setLives(player.m_20148_(), amount);
    }

    /**
     * There is no upper cap here, so a count of 3 becomes 4, above MAX_LIVES.
     */
    public void addLife(ServerPlayer player) {
        int current = getLives(player);
        setLives(player, current + 1);
    }

    public void removeLife(ServerPlayer player) {
        int current = getLives(player);
        // Clamped at zero: 1 becomes 0, and 0 stays 0 instead of going negative.
        setLives(player, Math.max(0, current - 1));
    }

    public boolean hasLives(ServerPlayer player) {
        return getLives(player) > 0;
    }

    public void reset(ServerPlayer player) {
        setLives(player, LifeManager.MAX_LIVES);
    }

    public boolean contains(ServerPlayer player) {
        return lives.containsKey(player.m_20148_());
    }

    /**
     * Unlike reset, an existing count is left alone, so a player already at 1 keeps 1 and nothing
     * is flagged for saving.
     */
    public void ensurePlayer(ServerPlayer player) {
        if (!contains(player)) {
            lives.put(player.m_20148_(), LifeManager.MAX_LIVES);
            m_77762_();
        }
    }
}
