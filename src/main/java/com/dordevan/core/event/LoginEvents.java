/*
 * On login, makes sure the player has a LifeManager entry and disconnects them with a farewell
 * message if LifeManager reports them eliminated.
 */
package com.dordevan.core.event;

import com.dordevan.core.manager.LifeManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LoginEvents {

    @SubscribeEvent
    public static void onJoin(PlayerEvent.PlayerLoggedInEvent event) {

        if (event.getEntity() instanceof ServerPlayer player) {

            // Runs before the eliminated check, so a first-time player already has an entry when
            // it is read.
            LifeManager.ensurePlayer(player);

            if (LifeManager.isEliminated(player)) {

                player.f_8906_.m_9942_(
                        Component.m_237113_("Has sido eliminado del Dordevan.\nGracias por participar.")
                );

            }
        }
    }
}
