/*
 * Sets up one Forge SimpleChannel named "ultimatumcore:main" and registers the notification packet
 * on it; register() must run before any packet is sent, and message ids come from a counter in
 * call order.
 */
package com.dordevan.core.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DordevanNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides report "1" and accept only an exact match, so a peer with another version string
     * is refused.
     */
    public static final SimpleChannel CHANNEL =
            NetworkRegistry.newSimpleChannel(
                    new ResourceLocation("ultimatumcore", "main"),
                    () -> PROTOCOL_VERSION,
                    PROTOCOL_VERSION::equals,
                    PROTOCOL_VERSION::equals
            );

    public static void register() {
        CHANNEL.registerMessage(
                nextID(),
                NotificationPacket.class,
                NotificationPacket::encode,
                NotificationPacket::decode,
                NotificationPacket::handle
        );
    }

    private static int id = 0;

    /**
     * Returns the counter before bumping it, so the first message gets id 0.
     */
    public static int nextID() {
        return id++;
    }
}
