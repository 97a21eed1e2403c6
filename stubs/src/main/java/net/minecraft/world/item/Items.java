// Stand-in for Minecraft 1.20.1 (host): the items the mod names, and a few more for the kinds it tells apart.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = Blocks.f_50016_.m_5456_();
	public static final Item f_42393_ = new SwordItem(new Item.Properties().m_41503_(2031).m_41486_());
	public static final Item DIAMOND_SWORD = new SwordItem(new Item.Properties().m_41503_(1561));
	public static final Item DIAMOND_PICKAXE = new PickaxeItem(new Item.Properties().m_41503_(1561));
	public static final Item DIAMOND_AXE = new AxeItem(new Item.Properties().m_41503_(1561));
	public static final Item SHIELD = new ShieldItem(new Item.Properties().m_41503_(336));
	public static final Item STICK = new Item(new Item.Properties());
	public static final Item DIAMOND_HELMET = armor(ArmorItem.Type.HELMET);
	public static final Item DIAMOND_CHESTPLATE = armor(ArmorItem.Type.CHESTPLATE);
	public static final Item DIAMOND_LEGGINGS = armor(ArmorItem.Type.LEGGINGS);
	public static final Item DIAMOND_BOOTS = armor(ArmorItem.Type.BOOTS);

	/** Diamond armour, with the game's values but a plain equip sound and no repair ingredient. */
	private static Item armor(ArmorItem.Type type) {
		// Each piece gets a new material, so no two pieces share one; the game gives all diamond
		// armour a single material.
		ArmorMaterial diamond = new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type t) {
				return 33 * switch (t) {
					case HELMET -> 11;
					case CHESTPLATE -> 16;
					case LEGGINGS -> 15;
					case BOOTS -> 13;
				};
			}

			@Override
			public int m_7366_(ArmorItem.Type t) {
				return switch (t) {
					case HELMET, BOOTS -> 3;
					case LEGGINGS -> 6;
					case CHESTPLATE -> 8;
				};
			}

			@Override
			public int m_6646_() {
				return 10;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11675_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "diamond";
			}

			@Override
			public float m_6651_() {
				return 2;
			}

			@Override
			public float m_6649_() {
				return 0;
			}
		};
		return new ArmorItem(diamond, type, new Item.Properties().m_41503_(diamond.m_266425_(type)));
	}

	public static void bootstrap() {
		Object[][] all = {{"air", f_41852_}, {"netherite_sword", f_42393_}, {"diamond_sword", DIAMOND_SWORD}, {"diamond_pickaxe", DIAMOND_PICKAXE}, {"diamond_axe", DIAMOND_AXE},
				{"shield", SHIELD}, {"stick", STICK}, {"diamond_helmet", DIAMOND_HELMET}, {"diamond_chestplate", DIAMOND_CHESTPLATE}, {"diamond_leggings", DIAMOND_LEGGINGS}, {"diamond_boots", DIAMOND_BOOTS}};
		for (Object[] e : all)
			ForgeRegistries.ITEMS.register(new ResourceLocation((String) e[0]), (Item) e[1]);
	}
}
