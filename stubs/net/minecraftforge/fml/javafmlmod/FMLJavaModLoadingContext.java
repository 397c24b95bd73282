// Stand-in for Forge's mod loader: finds the mods listed in META-INF/mods.toml, constructs them and registers their subscribers.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private static boolean loaded;
    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }

    // Loads the mods of the classpath folder holding META-INF/mods.toml as the given side, once per JVM.
    public static synchronized void load(Dist side) throws Exception {
        if (loaded) return;
        loaded = true;
        URL modsToml = FMLJavaModLoadingContext.class.getClassLoader().getResource("META-INF/mods.toml");
        String modList = new String(modsToml.openStream().readAllBytes());
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, FMLJavaModLoadingContext.class.getClassLoader()));
            }
        }
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            // A mod loads only if its modId="..." text appears anywhere in mods.toml, since the
            // file is matched by substring rather than parsed as TOML as Forge does.
            if (mod == null || !modList.contains("modId=\"" + mod.value() + "\"")) continue;
            current = new FMLJavaModLoadingContext();
            modClass.getConstructor().newInstance();
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (info != null && (info.modid().isEmpty() || info.modid().equals(mod.value())) && Arrays.asList(info.value()).contains(side)) {
                    MinecraftForge.EVENT_BUS.register(subscriber);
                }
            }
            // Posts a single RegisterEvent per mod, where Forge fires one for each registry.
            current.modEventBus.post(new RegisterEvent());
        }
    }
}
