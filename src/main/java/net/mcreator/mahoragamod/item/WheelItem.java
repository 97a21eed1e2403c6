/*
 * Armour item drawn through a GeckoLib armour renderer instead of a vanilla model. Its anonymous
 * material returns 0 from every numeric method and gives wheel as its name. A single animation
 * controller decides what plays. A one-shot animation named in the stack's geckoAnim tag comes
 * first, and after it whatever MahoragaAbsoluteAdaptationHandler.selectWheelAnimation picks.
 */
package net.mcreator.mahoragamod.item;

import java.util.function.Consumer;

import net.mcreator.mahoragamod.client.renderer.WheelArmorRenderer;
import net.mcreator.mahoragamod.upgrade.MahoragaAbsoluteAdaptationHandler;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WheelItem extends ArmorItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public WheelItem(ArmorItem.Type type, Item.Properties properties) {
		// The material is built inside the constructor, so each WheelItem object gets its own
		// instance and nothing else refers to it.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				return 0;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				return 0;
			}

			@Override
			public int m_6646_() {
				return 0;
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
				return "wheel";
			}

			@Override
			public float m_6651_() {
				return 0;
			}

			@Override
			public float m_6649_() {
				return 0;
			}
		}, type, properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private GeoArmorRenderer<?> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// The renderer is made on first use and then kept. prepForRender rebinds it to the
				// entity, stack and slot being drawn on each call, so one instance serves every
				// wearer in turn.
				if (this.renderer == null)
					this.renderer = new WheelArmorRenderer();
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 0 switches between animations at once, with no blend ticks.
		data.add(new AnimationController<>(this, "controller", 0, this::procedurePredicate));
	}

	/**
	 * The animation the procedures wrote into the stack's geckoAnim tag is played once, and the tag
	 * cleared when the controller has finished it; otherwise the god spin, else the idle loop.
	 */
	private PlayState procedurePredicate(AnimationState<WheelItem> state) {
		ItemStack stack = state.getData(DataTickets.ITEMSTACK);
		// Missing stack data and a stack without a tag both give an empty name, which falls
		// straight through to the default choice below. So tag is never null when the name is
		// non-empty.
		CompoundTag tag = stack == null ? null : stack.m_41783_();
		String animation = tag == null ? "" : tag.m_128461_("geckoAnim");
		if (!animation.isEmpty()) {
			if (!state.getController().hasAnimationFinished()) {
				state.getController().setAnimation(RawAnimation.begin().thenPlay(animation));
				return PlayState.CONTINUE;
			}
			// Removing the key once the one-shot is over stops it from being replayed on later
			// frames and hands control back to the default selection.
			tag.m_128473_("geckoAnim");
		}
		return MahoragaAbsoluteAdaptationHandler.selectWheelAnimation(state, true);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
