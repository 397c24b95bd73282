/*
 * Drives the mod end to end through a scripted server and client: each test starts a fresh server
 * on its own temporary world, has named players join, die, respawn or run commands, and checks the
 * life counts read through LifeManager and LifeStorage along with the lines the game prints to
 * standard output. The out helper captures what one action prints, and time moves only through
 * tick, which steps the server and the client together. The mod is loaded once, as the client
 * side, before any test runs.
 */
package com.dordevan.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordevan.core.manager.LifeManager;
import com.dordevan.core.storage.LifeStorage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UltimatumCoreTest {

    /**
     * JUnit gives each test a new empty folder, so stored lives never carry over between tests.
     */
    @TempDir
    Path world;

    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
    }

    private MinecraftServer start() {
        MinecraftServer server = new MinecraftServer(world);
        server.start();
        return server;
    }

    /**
     * Standard output is restored in finally, so an exception inside action cannot leave it
     * redirected.
     */
    private static String out(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    /**
     * One tick is a server step then a client step, so timers on either side advance together.
     */
    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
    }

    @Test
    void firstLoginStoresThreeLives() {
        MinecraftServer server = start();
        ServerPlayer ana = server.join("Ana");

        assertTrue(LifeStorage.get(server).contains(ana));
        assertEquals(3, LifeManager.getLives(ana));
    }

    @Test
    void deathCostsOneLife() {
        MinecraftServer server = start();
        ServerPlayer bo = server.join("Bo");

        // Three starting lives minus this death leaves 2; the sound plays at Bo's own spot,
        // 0,64,0.
        String out = out(() -> server.die("Bo"));

        assertEquals(2, LifeManager.getLives(bo));
        assertTrue(out.contains("to Bo: Bo perdió una vida. Le quedan 2"), out);
        assertTrue(out.contains("sound ultimatumcore:life_host (PLAYERS) at 0,64,0 heard by Bo"), out);
    }

    @Test
    void lastLifeEliminatesAndDisconnectsAfter300Ticks() {
        MinecraftServer server = start();
        ServerPlayer cy = server.join("Cy");
        server.join("Dee");
        LifeManager.setLives(cy, 1);

        String out = out(() -> server.die("Cy"));

        assertTrue(out.contains("Cy is now in SPECTATOR mode"), out);
        assertTrue(out.contains("sound ultimatumcore:last_death (MASTER) at 0,64,0 heard by Cy"), out);
        // Dee is 100 blocks away yet hears it at 100,64,0, Dee's own spot, so this sound is played
        // where each online player stands.
        assertTrue(out.contains("sound ultimatumcore:last_death (MASTER) at 100,64,0 heard by Dee"), out);
        assertTrue(out.contains("to Cy, Dee: \uD83D\uDC80 Cy ha sido eliminado de Dordevan."), out);
        // The kick comes 300 ticks after the death: Cy is still online after 299 and gone after
        // the 300th.
        tick(server, 299);
        assertNotNull(server.m_6846_().m_11259_(cy.m_20148_()));
        tick(server, 1);
        assertNull(server.m_6846_().m_11259_(cy.m_20148_()));
    }

    @Test
    void eliminatedPlayerIsTurnedAwayAtLoginAndSpectatesOnRespawn() {
        MinecraftServer server = start();
        ServerPlayer eve = server.join("Eve");
        server.join("Fay");
        // Setting zero lives directly, with no death, is enough for respawn to give spectator mode
        // and for the next login to be refused.
        LifeManager.setLives(eve, 0);

        assertTrue(out(() -> server.respawn("Eve")).contains("Eve is now in SPECTATOR mode"));
        assertFalse(out(() -> server.respawn("Fay")).contains("SPECTATOR"));

        eve.f_8906_.m_9942_(Component.m_237113_("left"));
        String out = out(() -> server.join("Eve"));

        assertTrue(out.contains("Eve was disconnected: Has sido eliminado del Dordevan."), out);
        assertNull(server.m_6846_().m_11259_(eve.m_20148_()));
    }

    @Test
    void vidasCommandReadsAndChangesTheOperatorsCount() {
        MinecraftServer server = start();
        ServerPlayer hal = server.join("Hal");
        server.join("Ivy");
        // Only Hal is an operator; Ivy is told the command is unknown, as if it did not exist.
        server.op("Hal");

        assertTrue(out(() -> server.runCommand("Hal", "vidas")).contains("to Hal: \u2764\ufe0f Tienes 3 vidas"));
        // Traced: set 5 gives 5, add 2 gives 7, and reset returns to the starting 3.
        assertTrue(out(() -> server.runCommand("Hal", "vidas set 5")).contains("to Hal: \u2714 Vidas establecidas en 5"));
        assertEquals(5, LifeManager.getLives(hal));
        assertTrue(out(() -> server.runCommand("Hal", "vidas add 2")).contains("to Hal: \u2714 + 2 vidas"));
        assertEquals(7, LifeManager.getLives(hal));
        assertTrue(out(() -> server.runCommand("Hal", "vidas reset")).contains("to Hal: \ud83d\udd04 Vidas reseteadas a 3"));
        assertEquals(3, LifeManager.getLives(hal));

        // 11 is above the argument's bound of 10, so the parser refuses it and the count stays at
        // 3.
        assertTrue(out(() -> server.runCommand("Hal", "vidas set 11")).contains("to Hal: Integer must not be more than 10, found 11"));
        assertTrue(out(() -> server.runCommand("Ivy", "vidas")).contains("to Ivy: Unknown or incomplete command"));
        assertEquals(3, LifeManager.getLives(hal));
    }

    @Test
    void livesSurviveARestart() {
        MinecraftServer first = start();
        first.join("Jo");
        // This death leaves 2, which stop saves and the second server reads back from the same
        // folder.
        first.die("Jo");
        first.stop();

        MinecraftServer second = start();

        assertEquals(2, LifeManager.getLives(second.join("Jo")));
    }

    @Test
    void clientShowsTheNotificationAndHidesItAfter80Ticks() {
        MinecraftServer server = start();
        // Kim joins first and so is this client's player, who is shown notifications about Lee's
        // deaths.
        server.join("Kim");
        ServerPlayer lee = server.join("Lee");
        Minecraft client = Minecraft.m_91087_();

        assertTrue(out(() -> server.die("Lee")).contains("client of Kim plays minecraft:f_144243_"));
        String frame = out(client::frame);
        assertTrue(frame.contains("draw ultimatumcore:textures/gui/life_lost.png"), frame);
        assertTrue(frame.contains("draw text 'Lee'"), frame);

        LifeManager.setLives(lee, 1);
        assertTrue(out(() -> server.die("Lee")).contains("client of Kim plays minecraft:f_12563_"));
        // After the eliminating death the picture stays for 79 ticks; on the 80th it is gone and a
        // frame draws nothing.
        tick(server, 79);
        assertTrue(out(client::frame).contains("draw ultimatumcore:textures/gui/eliminated.png"));
        tick(server, 1);
        assertEquals("", out(client::frame));
    }

    @Test
    void lifeManagerRulesForOtherCode() {
        MinecraftServer server = start();
        ServerPlayer max = server.join("Max");

        LifeManager.setLives(max, 1);
        // 1 minus one is 0, and a further removal stays at 0 rather than going negative.
        LifeManager.removeLife(max);
        LifeManager.removeLife(max);
        assertEquals(0, LifeManager.getLives(max));
        assertTrue(LifeManager.isEliminated(max));

        // An existing 0 is kept, not reset to the starting lives.
        LifeManager.ensurePlayer(max);
        assertEquals(0, LifeManager.getLives(max));

        LifeManager.reset(max);
        // reset gives 3 and addLife gives 4, so a count may exceed the start.
        LifeManager.addLife(max);
        assertEquals(4, LifeManager.getLives(max));

        // Never joined, so getLives falls back to 3 without storing an entry.
        ServerPlayer stranger = new ServerPlayer(server, "Ned", new BlockPos(0, 64, 0));
        assertEquals(3, LifeManager.getLives(stranger));
        assertFalse(LifeStorage.get(server).contains(stranger));
    }

    @Test
    void everyModSoundAndPictureHasItsResources() throws Exception {
        String soundsJson = new String(getClass().getResourceAsStream("/assets/ultimatumcore/sounds.json").readAllBytes(), StandardCharsets.UTF_8);
        long sounds = 0;
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
            if (!id.namespace().equals(DordevanCore.MODID)) continue;
            sounds++;
            // The key must open with a sounds array whose first name is in the ultimatumcore
            // namespace, and that name must then exist as an .ogg under sounds.
            Matcher entry = Pattern.compile("\"" + id.path() + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[\\s*\"ultimatumcore:([\\w/]+)\"").matcher(soundsJson);
            assertTrue(entry.find(), id.toString());
            assertNotNull(getClass().getResource("/assets/ultimatumcore/sounds/" + entry.group(1) + ".ogg"), id.toString());
        }
        assertEquals(2, sounds);
        assertNotNull(getClass().getResource("/assets/ultimatumcore/textures/gui/life_lost.png"));
        assertNotNull(getClass().getResource("/assets/ultimatumcore/textures/gui/eliminated.png"));
    }
}
