// Stand-in for Minecraft's font: 6 pixels a character, 9 high; drawing prints the text where the pose puts it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92895_(String text) {
        return 6 * text.length();
    }

    public void m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        System.out.println("draw text '" + text + "' " + poseStack.place(x, y, m_92895_(text), 9));
    }
}
