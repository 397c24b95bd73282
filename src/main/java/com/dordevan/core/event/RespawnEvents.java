/*
 * When an eliminated player respawns, puts them back into spectator mode so they stay out of play
 * until the kick removes them.
 */
package com.dordevan.core.event;

import com.dordevan.core.manager.LifeManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RespawnEvents {

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {

        if (event.getEntity() instanceof ServerPlayer player) {

            // Players with lives left respawn unchanged.
            if (LifeManager.isEliminated(player)) {

                player.m_143403_(GameType.SPECTATOR);

            }
        }
    }
}
