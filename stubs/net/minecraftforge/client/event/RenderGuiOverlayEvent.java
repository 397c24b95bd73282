// Stand-in for Forge's GUI overlay render event.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

public class RenderGuiOverlayEvent {
    public record Post(PoseStack getPoseStack, Window getWindow) {
    }
}
