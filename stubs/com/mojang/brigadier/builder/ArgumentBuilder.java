// Stand-in for brigadier's literal and argument builders, each also the command node it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * Unlike brigadier, which builds the child into a node when then() is called, this builder is
 * itself the node, so later changes to a child still reach the tree.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final IntegerArgumentType type;
    public Predicate<S> requirement = source -> true;
    public ToIntFunction<CommandContext<S>> command;
    public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();

    public ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        ArgumentBuilder<S> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}
