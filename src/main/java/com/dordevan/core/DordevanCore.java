/*
 * Entry point of the mod: its constructor attaches the sound registry to the mod event bus, sets
 * up the network channel, and subscribes the instance to the Forge bus so a message is logged when
 * the server starts.
 */
package com.dordevan.core;

import com.mojang.logging.LogUtils;
import com.dordevan.core.init.ModSounds;
import com.dordevan.core.network.DordevanNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("ultimatumcore")
public class DordevanCore {

    public static final String MODID = "ultimatumcore";
    private static final Logger LOGGER = LogUtils.getLogger();

    public DordevanCore() {

        ModSounds.SOUND_EVENTS.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );

        // Sets up the channel that DeathEvents uses to send a NotificationPacket to clients.
        DordevanNetwork.register();

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("DordevanCore iniciado correctamente.");
    }
}
