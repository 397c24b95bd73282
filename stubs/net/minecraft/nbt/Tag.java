// Stand-in for Minecraft's NBT tag type.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
