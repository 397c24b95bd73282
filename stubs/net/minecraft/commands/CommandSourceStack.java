// Stand-in for Minecraft's command source: the player running the line (none for the console) and its permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, int permissionLevel) {
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_81375_() {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
