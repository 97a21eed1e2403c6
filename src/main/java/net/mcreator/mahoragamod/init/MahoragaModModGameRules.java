/*
 * Declares the mod's game rules as static keys, each created and registered with its name,
 * category and default when the class is initialised. Other code reads the values through these
 * keys.
 */
package net.mcreator.mahoragamod.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mahoraga_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MahoragaModModGameRules {
	/**
	 * Defaults to false, so unless a world turns this on, adaptations are not kept on death.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> KEEP_ADAPTATIONS_ON_DEATH = GameRules.m_46189_("keepAdaptationsOnDeath", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> KEEP_GOLDEN_WHEEL = GameRules.m_46189_("keepGoldenWheel", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CAN_ADAPT_TO_BLOCK_BREAKING = GameRules.m_46189_("canAdaptToBlockBreaking", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> CAN_ADAPT_UNARMED_DAMAGE = GameRules.m_46189_("canAdaptUnarmedDamage", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(true));
	/**
	 * The defaults for the integer rules are 5, 10 and 100. What each number does depends on the
	 * code that reads them.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> MAX_ADAPT_LEVEL = GameRules.m_46189_("maxAdaptLevel", GameRules.Category.PLAYER,
			GameRules.IntegerValue.m_46312_(5));
	public static final GameRules.Key<GameRules.IntegerValue> ADAPT_SPEED = GameRules.m_46189_("adaptSpeed", GameRules.Category.PLAYER,
			GameRules.IntegerValue.m_46312_(10));
	public static final GameRules.Key<GameRules.IntegerValue> ADAPTATION_DELAY_FACTOR = GameRules.m_46189_("adaptationDelayFactor", GameRules.Category.PLAYER,
			GameRules.IntegerValue.m_46312_(100));
	/**
	 * This is the only rule filed under the MOBS category; every other rule here is listed under
	 * PLAYER.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> ALLOW_ENLIGHTMENT = GameRules.m_46189_("allowEnlightment", GameRules.Category.MOBS,
			GameRules.BooleanValue.m_46250_(true));
	/**
	 * Unlike the camelCase names above, this rule is named "GOD_ADAPT", so commands must use
	 * exactly that spelling.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> GOD_ADAPT = GameRules.m_46189_("GOD_ADAPT", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(false));
}
