// Stand-in for Mojang's render state: only the shader texture is kept, looked up among the classpath's assets.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static ResourceLocation shaderTexture;

    public static void m_69478_() {
    }

    public static void m_69453_() {
    }

    public static void m_69461_() {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        shaderTexture = texture;
        if (RenderSystem.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            System.out.println("missing texture " + texture);
        }
    }
}
