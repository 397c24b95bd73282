// Stand-in for the game's launcher: loads the mod as the client, starts its integrated server and plays typed lines.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class Main {
    /**
     * Unlike the real launcher, which opens the game window, this reads scripted lines from
     * standard input and prints what happens.
     */
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        Minecraft client = Minecraft.m_91087_();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "join" -> server.join(rest);
                    case "op" -> server.op(rest);
                    case "run" -> {
                        String[] nameAndCommand = rest.split("\\s+", 2);
                        server.runCommand(nameAndCommand[0], nameAndCommand[1]);
                    }
                    case "console" -> server.runCommand(null, rest);
                    case "die" -> server.die(rest);
                    case "respawn" -> server.respawn(rest);
                    case "tick" -> {
                        for (int i = Integer.parseInt(rest); i > 0; i--) {
                            server.tick();
                            client.tick();
                        }
                    }
                    case "frame" -> client.frame();
                    default -> System.out.println("unknown line: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.stop();
    }
}
