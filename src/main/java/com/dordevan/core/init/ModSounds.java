/*
 * Declares the mod's sound events under the "ultimatumcore" namespace through a deferred register,
 * so each sound is built only when the register fires and is then reached through its
 * RegistryObject handle.
 */
package com.dordevan.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ultimatumcore");

    /**
     * The register key and the ResourceLocation path match; the supplier builds the SoundEvent
     * from that id.
     */
    public static final RegistryObject<SoundEvent> LIFE_HOST =
            SOUND_EVENTS.register("life_host",
                    () -> SoundEvent.m_262824_(new ResourceLocation("ultimatumcore", "life_host")));

    public static final RegistryObject<SoundEvent> LAST_DEATH =
            SOUND_EVENTS.register("last_death",
                    () -> SoundEvent.m_262824_(new ResourceLocation("ultimatumcore", "last_death")));
}
