// Stand-in for Minecraft's player base type; on the client, the local player whose sounds are played.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player {
    private final String name;
    private final UUID uuid;

    public Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        System.out.println("client of " + name + " plays " + sound + " volume " + volume + " pitch " + pitch);
    }
}
