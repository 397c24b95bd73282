/*
 * Makes sure LifeManager has an entry for each player who logs in to the server.
 */
package com.dordevan.core.event;

import com.dordevan.core.manager.LifeManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JoinEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {

        // LoginEvents also calls ensurePlayer for this same event.
        if (event.getEntity() instanceof ServerPlayer player) {

            LifeManager.ensurePlayer(player);

        }
    }
}
