// Stand-in for Mojang's brigadier (not served here): holds the registered commands and runs a typed line.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Registering an existing literal replaces the whole old tree in this stub, unlike
        // brigadier, which merges the new node's children into the existing one.
        roots.removeIf(root -> root.literal.equals(command.literal));
        roots.add(command);
    }

    /** Walks the tree word by word, skipping nodes the source may not use, and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            // This stub takes the first usable child in order, so an argument listed first wins;
            // brigadier tries a matching literal before any argument.
            for (ArgumentBuilder<S, ?> child : candidates) {
                if (!child.requirement.test(source)) continue;
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(word)) {
                    next = child;
                    break;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.name, argument.type.parse(word));
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException((node == null ? "Unknown command: " : "Incorrect argument: ") + word);
            }
            node = next;
            candidates = next.children;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
