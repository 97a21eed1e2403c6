// Stand-in for Brigadier (host): a literal command node.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public record LiteralCommandNode<S>(String literal, Predicate<S> requirement, Command<S> command) {
}
