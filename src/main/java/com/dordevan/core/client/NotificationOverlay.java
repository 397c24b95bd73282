/*
 * Draws the active notification centred on screen. It picks the image by the eliminated flag,
 * scales the drawing about the centre by the eased animation value, and prints the player's name
 * under the image.
 */
package com.dordevan.core.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;

public class NotificationOverlay {

    private static final ResourceLocation LIFE =
            new ResourceLocation("ultimatumcore", "textures/gui/life_lost.png");

    private static final ResourceLocation DEATH =
            new ResourceLocation("ultimatumcore", "textures/gui/eliminated.png");

    public static void render(PoseStack poseStack, int width, int height) {

        if (!NotificationManager.isVisible()) return;

        Minecraft mc = Minecraft.m_91087_();

        float anim = NotificationManager.getAnim();

        // Scale runs from 0.25 at anim 0 to 1.5 at anim 1; at anim 0.5 it is 0.875.
        float scale = 0.25f + anim * 1.25f;

        int cx = width / 2;
        int cy = height / 2;

        poseStack.m_85836_();

        // Moving to the centre, scaling, then moving back makes the drawing grow about the screen
        // centre instead of the top-left corner.
        poseStack.m_252880_(cx, cy, 0.0F);
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_252880_(-cx, -cy, 0.0F);

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();

        ResourceLocation tex =
                NotificationManager.isEliminated() ? DEATH : LIFE;

        RenderSystem.m_157456_(0, tex);

        int w = 256;
        int h = 128;

        int x = cx - w / 2;
        int y = cy - h / 2 - 10;

        GuiComponent.m_93143_(poseStack, x, y,
                0, 0.0F, 0.0F, w, h, w, h);

        String name = NotificationManager.getPlayerName();

        int textWidth = mc.f_91062_.m_92895_(name);

        // Text at y + 140 lands at cy + 66, 12 pixels below the image's bottom edge at cy + 54. It
        // is centred by subtracting half its measured width.
        mc.f_91062_.m_92750_(
                poseStack,
                name,
                cx - textWidth / 2,
                y + 140,
                0xFFFFFF
        );

        RenderSystem.m_69461_();

        poseStack.m_85849_();
    }
}
