/*
 * Registers the operator-only /vidas command on the server. The bare form reports the caller's
 * lives, while set, add and reset change them through LifeManager and then confirm in chat. Every
 * branch acts on the player taken from the command source, not on a named target, and each returns
 * 1 as its success count.
 */
package com.dordevan.core.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.dordevan.core.manager.LifeManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ultimatumcore")
public class DordevanCommands {

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {

        // All four registrations below use the same literal, and Brigadier merges them into one
        // node. As a result set, add and reset become children of a single /vidas that can also
        // run on its own.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Permission level passed to every requires check; a source below it can neither use nor
        // be suggested any /vidas form.
        int OP_LEVEL = 2;

        // /vidas
        dispatcher.register(
                Commands.m_82127_("vidas")
                        .requires(source -> source.m_6761_(OP_LEVEL))
                        .executes(ctx -> {
                            // The bare form only reads lives through LifeManager and reports them;
                            // nothing is changed.
                            ServerPlayer player = ctx.getSource().m_81375_();
                            int lives = LifeManager.getLives(player);

                            player.m_213846_(
                                    Component.m_237113_("\u2764\ufe0f Tienes " + lives + " vidas")
                            );

                            return 1;
                        })
        );

        // /vidas set <n>
        dispatcher.register(
                Commands.m_82127_("vidas")
                        .requires(source -> source.m_6761_(OP_LEVEL))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 10))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            // The argument was declared as 0 to 10, so Brigadier
                                            // has already rejected other values before this runs,
                                            // and 0 can be set directly.
                                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                            LifeManager.setLives(player, amount);

                                            // The confirmation goes only to the affected player,
                                            // who is also the caller.
                                            player.m_213846_(
                                                    Component.m_237113_("\u2714 Vidas establecidas en " + amount)
                                            );

                                            return 1;
                                        })
                                )
                        )
        );

        // /vidas add <n>
        dispatcher.register(
                Commands.m_82127_("vidas")
                        .requires(source -> source.m_6761_(OP_LEVEL))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 10))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            // The argument was declared as 1 to 10, so add can
                                            // never lower the count.
                                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                            // The sum goes to setLives as is: 8 lives plus add 5
                                            // passes 13.
                                            int newAmount = LifeManager.getLives(player) + amount;
                                            LifeManager.setLives(player, newAmount);

                                            player.m_213846_(
                                                    Component.m_237113_("\u2714 + " + amount + " vidas")
                                            );

                                            return 1;
                                        })
                                )
                        )
        );

        // /vidas reset
        dispatcher.register(
                Commands.m_82127_("vidas")
                        .requires(source -> source.m_6761_(OP_LEVEL))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();

                                    // Restores LifeManager.MAX_LIVES, then confirms with a fixed
                                    // message.
                                    LifeManager.setLives(player, LifeManager.MAX_LIVES);

                                    player.m_213846_(
                                            Component.m_237113_("\ud83d\udd04 Vidas reseteadas a 3")
                                    );

                                    return 1;
                                })
                        )
        );
    }
}
