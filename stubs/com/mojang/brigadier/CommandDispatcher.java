// Stand-in for brigadier's dispatcher: merges registered trees and runs lines of literals and integers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Map<String, Integer> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String token : line.trim().split("\\s+")) {
            ArgumentBuilder<S> next = null;
            // Takes the first passing child in insertion order without backtracking, whereas
            // brigadier tries each relevant branch and keeps the best parse.
            for (ArgumentBuilder<S> child : node.children.values()) {
                if (!child.requirement.test(source)) continue;
                if (child.type != null) {
                    arguments.put(child.name, child.type.parse(token));
                } else if (!child.name.equals(token)) {
                    continue;
                }
                next = child;
                break;
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
