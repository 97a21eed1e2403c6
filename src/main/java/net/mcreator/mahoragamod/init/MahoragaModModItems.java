/*
 * Holds the deferred item register for the "mahoraga_mod" namespace and its one entry, the wheel
 * helmet.
 */
package net.mcreator.mahoragamod.init;

import net.mcreator.mahoragamod.item.WheelItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MahoragaModModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mahoraga_mod");
	/**
	 * The supplier runs only when the register fires, so a new WheelItem is built then in the
	 * HELMET armor slot.
	 */
	public static final RegistryObject<WheelItem> WHEEL_HELMET = REGISTRY.register("wheel_helmet",
			() -> new WheelItem(ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
}
