/*
 * Client-only link between Forge events and the notification: after GUI overlays render it draws
 * the notification while it is visible, and on each client tick it advances the countdown.
 */
package com.dordevan.core.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "ultimatumcore")
public class OverlayRender {

    @SubscribeEvent
    public static void onRender(RenderGuiOverlayEvent.Post event) {

        PoseStack poseStack = event.getPoseStack();

        // NotificationOverlay.render checks visibility again, so this test only saves fetching the
        // two window sizes.
        if (NotificationManager.isVisible()) {
            NotificationOverlay.render(
                    poseStack,
                    event.getWindow().m_85445_(),
                    event.getWindow().m_85446_()
            );
        }
    }

    // Counts the notification's ticks once per client tick, on the END phase.
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        NotificationManager.tick();
    }
}
