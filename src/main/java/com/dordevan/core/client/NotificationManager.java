/*
 * Holds a single on-screen death notification for the client as static state. show starts an
 * 80-tick run and plays a sound. The client tick handler calls tick to count down and ease the
 * animation value. The overlay reads isVisible, the name, the eliminated flag and the eased value
 * each frame. Calling show while one is active restarts it from zero.
 */
package com.dordevan.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;

public class NotificationManager {

    private static String playerName = "";
    private static boolean eliminated = false;

    private static int ticks = 0;
    private static final int MAX_TICKS = 80;

    private static boolean active = false;

    private static float anim = 0f;

    public static void show(String name, boolean isEliminated) {

        playerName = name;
        eliminated = isEliminated;

        ticks = MAX_TICKS;
        active = true;
        anim = 0f;

        playSound();
    }

    public static void tick() {

        if (!active) return;

        ticks--;

        // The value eases toward 1 for the first 60 ticks and back toward 0 for the last 20. Each
        // tick closes 12% of the gap, so from 0 it reads 0.12, then 0.2256.
        float target = ticks > 20 ? 1f : 0f;

        anim += (target - anim) * 0.12f;

        if (ticks <= 0) {
            reset();
        }
    }

    private static void reset() {

        ticks = 0;
        active = false;

        playerName = "";
        eliminated = false;

        anim = 0f;
    }

    public static boolean isVisible() {
        return active && ticks > 0;
    }

    public static String getPlayerName() {
        return playerName;
    }

    public static boolean isEliminated() {
        return eliminated;
    }

    // Smoothstep easing of the animation progress
    public static float getAnim() {
        return anim * anim * (3f - 2f * anim);
    }

    private static void playSound() {

        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null) return;

        if (eliminated) {
            mc.f_91074_.m_5496_(
                    SoundEvents.f_12563_,
                    1f,
                    0.8f
            );
        } else {
            mc.f_91074_.m_5496_(
                    SoundEvents.f_144243_,
                    1f,
                    1.2f
            );
        }
    }
}
