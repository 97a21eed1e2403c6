// Stand-in for Forge 47 (host): a capability type, one per name (CapabilityManager).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
