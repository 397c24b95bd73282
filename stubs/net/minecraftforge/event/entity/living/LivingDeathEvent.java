// Stand-in for Forge's death event; only players die here.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.player.Player;

public record LivingDeathEvent(Player getEntity) {
}
