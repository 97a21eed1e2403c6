// Stand-in for Brigadier (host): a message text.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
