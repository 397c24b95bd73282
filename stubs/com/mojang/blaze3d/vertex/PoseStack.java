// Stand-in for Mojang's pose stack: a 2D translation and scale on screen.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

public class PoseStack {
    private final Deque<float[]> saved = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1};

    public void m_85836_() {
        saved.push(pose.clone());
    }

    public void m_85849_() {
        pose = saved.pop();
    }

    /**
     * Ignores z, unlike the real pose stack, which translates in 3D.
     */
    public void m_252880_(float x, float y, float z) {
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public String place(float x, float y, float width, float height) {
        return String.format(Locale.ROOT, "at %.1f,%.1f size %.1fx%.1f", pose[0] + pose[2] * x, pose[1] + pose[3] * y, pose[2] * width, pose[3] * height);
    }
}
