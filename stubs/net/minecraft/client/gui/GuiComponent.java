// Stand-in for Minecraft's GUI drawing: a blit prints the shader texture where the pose puts it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public static void m_93143_(PoseStack poseStack, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("draw " + RenderSystem.shaderTexture + " " + poseStack.place(x, y, width, height));
    }
}
