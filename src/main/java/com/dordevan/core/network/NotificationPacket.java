/*
 * Carries a player's name and an eliminated flag to the receiving side, where they are shown
 * through NotificationManager.
 */
package com.dordevan.core.network;

import com.dordevan.core.client.NotificationManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class NotificationPacket {

    private final String playerName;
    private final boolean eliminated;

    public NotificationPacket(String playerName, boolean eliminated) {
        this.playerName = playerName;
        this.eliminated = eliminated;
    }

    /**
     * Writes the name then the flag; decode reads them in the same order, so changing one without
     * the other misreads the buffer.
     */
    public static void encode(NotificationPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.playerName);
        buf.writeBoolean(pkt.eliminated);
    }

    public static NotificationPacket decode(FriendlyByteBuf buf) {
        return new NotificationPacket(buf.m_130277_(), buf.readBoolean());
    }

    public static void handle(NotificationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The display call is queued onto the game thread rather than run on the network thread
        // that delivers the packet.
        ctx.get().enqueueWork(() -> {
            NotificationManager.show(pkt.playerName, pkt.eliminated);
        });
        ctx.get().setPacketHandled(true);
    }
}
