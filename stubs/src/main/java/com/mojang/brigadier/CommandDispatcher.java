// Stand-in for Brigadier (host): the registered literal commands. A line runs the command its first word
// names, when the source meets its requirement; otherwise it is unknown to that source.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
	private final Map<String, LiteralCommandNode<S>> roots = new LinkedHashMap<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		roots.put(node.literal(), node);
		return node;
	}

	public LiteralCommandNode<S> getRoot(String literal) {
		return roots.get(literal);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		LiteralCommandNode<S> node = roots.get(words[0]);
		if (node == null || !node.requirement().test(source))
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		if (node.command() == null || words.length > 1)
			throw new CommandSyntaxException("Incorrect argument for command");
		return node.command().run(new CommandContext<>(source));
	}
}
