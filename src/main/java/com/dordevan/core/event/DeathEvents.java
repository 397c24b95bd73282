/*
 * Runs the life system on the server when a player dies. It takes one life through LifeManager and
 * tells the player. Otherwise it plays a life-lost sound; at zero it plays the final-death sound
 * to everyone, switches the player to spectator and queues a kick. Every death ends with a
 * NotificationPacket sent to all clients. The server tick handler counts queued kicks down and
 * disconnects each player whose timer expires; both handlers share the pendingKick map.
 */
package com.dordevan.core.event;

import com.dordevan.core.init.ModSounds;
import com.dordevan.core.manager.LifeManager;
import com.dordevan.core.network.NotificationPacket;
import com.dordevan.core.network.DordevanNetwork;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "ultimatumcore")
public class DeathEvents {

    // tiempo de espera antes del kick: 15 segundos (300 ticks)
    private static final Map<UUID, Integer> pendingKick = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {

        // LivingDeathEvent fires for any living entity, so only server-side players go further.
        if (event.getEntity() instanceof ServerPlayer player) {

            String name = player.m_7755_().getString();

            int lives = LifeManager.getLives(player);
            // A player already at 0 is stored at -1. eliminated still holds because the test is <=
            // 0, and the chat line shows 0 through Math.max.
            lives--;

            LifeManager.setLives(player, lives);

            boolean eliminated = lives <= 0;

            player.m_5661_(
                    Component.m_237113_(name + " perdió una vida. Le quedan " + Math.max(lives, 0)),
                    false
            );

            if (!eliminated) {

                player.f_19853_.m_5594_(
                        null,
                        player.m_20183_(),
                        ModSounds.LIFE_HOST.get(),
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f
                );

            } else {

                // The final-death sound is played once per online player at that player's own
                // position, so each one hears it wherever they are.
                if (player.m_20194_() != null) {
                    player.m_20194_().m_6846_().m_11314_()
                            .forEach(p ->
                                    p.f_19853_.m_5594_(
                                            null,
                                            p.m_20183_(),
                                            ModSounds.LAST_DEATH.get(),
                                            SoundSource.MASTER,
                                            1.0f,
                                            1.0f
                                    )
                            );
                }

                player.m_143403_(GameType.SPECTATOR);

                // 20 * 15 = 300 ticks. A second elimination before the kick overwrites the entry
                // and restarts the timer.
                pendingKick.put(player.m_20148_(), 20 * 15);

                if (player.m_20194_() != null) {
                    player.m_20194_().m_6846_()
                            .m_240416_(
                                    Component.m_237113_("\uD83D\uDC80 " + name + " ha sido eliminado de Dordevan."),
                                    false
                            );
                }
            }

            // Sent for every player death, with eliminated telling clients which case occurred.
            DordevanNetwork.CHANNEL.send(
                    PacketDistributor.ALL.noArg(),
                    new NotificationPacket(name, eliminated)
            );
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // An explicit iterator lets finished entries be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<UUID, Integer>> it = pendingKick.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();

            UUID uuid = entry.getKey();
            // The decrement happens before the check, so an entry stored at 300 is kicked on the
            // 300th end-of-tick pass.
            int time = entry.getValue() - 1;

            ServerPlayer player = server.m_6846_().m_11259_(uuid);

            if (time <= 0) {

                // A player who is offline when the timer expires is not kicked here; the entry is
                // just dropped, and LoginEvents handles their next join.
                if (player != null) {
                    player.f_8906_.m_9942_(
                            Component.m_237113_("Has sido eliminado de Dordevan.\nGracias por participar.")
                    );
                }

                it.remove();

            } else {
                entry.setValue(time);
            }
        }
    }
}
