/*
 * Makes a holdable item that, once use finishes, puffs smoke around the user and may apply
 * ModEffects.STONED. It also applies a further effect whose registry id is stored as the "effect"
 * string in the main-hand stack's NBT, then removes one item from that stack. Use is started only
 * from the main hand, and the finish step likewise reads the main-hand stack instead of pStack.
 * m_7836_ gives a stack the NBT of a blunt taken from the player's inventory, so that stack
 * inherits the effect id. The tooltip reads the same "effect" key and shows a header plus one
 * effect line with a duration in seconds.
 */
package net.mivivan.smokeleafindustry.item.custom;

import java.util.List;

import net.mivivan.smokeleafindustry.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class BluntItem extends Item {
    public BluntItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Every stack gets the bow pose, whatever its NBT holds.
     */
    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    /**
     * A fixed 20 for every stack; the effect id stored in NBT does not change it.
     */
    @Override
    public int m_8105_(ItemStack pStack) {
        return 20;
    }

    /**
     * When the inventory stack is a blunt with a tag, that tag replaces the tag of stack. If it
     * has no tag, stack keeps whatever tag it already had.
     */
    @Override
    public void m_7836_(ItemStack stack, Level world, Player player) {
        // Check whether the player's selected item is a blunt
        ItemStack original = player.m_150109_().m_36056_();
        // The empty check comes first, so an empty stack is never tested for its item type.
        if (!original.m_41619_() && original.m_41720_() instanceof BluntItem) {
            // Copy NBT data from the selected item to the crafted item
            CompoundTag originalTag = original.m_41783_();
            if (originalTag != null) {
                stack.m_41751_(originalTag.m_6426_());
            }
        }
        // The base logic runs last, after the tag has already been placed on stack.
        super.m_7836_(stack, world, player);
    }

    /**
     * Only the main hand starts using the item. The off hand gets a different result holder, and
     * nothing starts, so the off hand never reaches the finish step.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pUsedHand == InteractionHand.MAIN_HAND) {
            ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
            pPlayer.m_6672_(pUsedHand);
            return InteractionResultHolder.m_19096_(itemstack);
        } else {
            return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
        }
    }

    /**
     * Effects and consumption come from the main-hand stack rather than pStack. Both the NBT
     * lookup and the shrink act on main.
     */
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        ItemStack main = pLivingEntity.m_21120_(InteractionHand.MAIN_HAND);

        spawnSmokeParticles(pLevel, pLivingEntity);

        // A random boolean from the level's random source decides whether STONED is added. Each
        // finished use rolls it once.
        if (pLevel.f_46441_.m_188499_()) {
            // STONED lasts 200 ticks at amplifier 1.
            pLivingEntity.m_7292_(new MobEffectInstance(ModEffects.STONED.get(), 200, 1));
        }

        CompoundTag tag = main.m_41783_();
        // A missing tag or a missing "effect" key skips this step, leaving only the smoke and the
        // random STONED roll.
        if (tag != null && tag.m_128441_("effect")) {
            String effectId = tag.m_128461_("effect");
            // The id is looked up in the Forge effect registry. A null result leaves the player
            // without the extra effect.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
            if (effect != null) {
                // MobEffects.f_19620_ gets a short 60 ticks, and every other effect gets 1200. At
                // 20 ticks per second that is 3 s against 60 s.
                int duration = effect == MobEffects.f_19620_ ? 60 : 1200;
                pLivingEntity.m_7292_(new MobEffectInstance(effect, duration, 1));
            }
        }
        // One item is removed only after the tag has been read, so the effect lookup never sees a
        // stack that this call has already emptied.
        main.m_41774_(1);
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    /**
     * Spawns ten particles. Each one's x and z lie within half the entity's width on either side
     * of its position. Small random motion values, scaled by 0.02, are passed as the last three
     * arguments.
     */
    private void spawnSmokeParticles(Level level, LivingEntity entity) {
        for (int i = 0; i < 10; i++) {
            double xOffset = level.f_46441_.m_188583_() * 0.02;
            double yOffset = level.f_46441_.m_188583_() * 0.02;
            double zOffset = level.f_46441_.m_188583_() * 0.02;
            level.m_7106_(
                    ParticleTypes.f_123777_,
                    entity.m_20185_() + entity.m_20205_() * (level.f_46441_.m_188500_() - 0.5),
                    entity.m_20188_(),
                    entity.m_20189_() + entity.m_20205_() * (level.f_46441_.m_188500_() - 0.5),
                    xOffset,
                    yOffset,
                    zOffset
            );
        }
    }

    /**
     * The header line is always added. The effect line appears only when the "effect" id resolves
     * in the registry.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        // Add effects header
        pTooltipComponents.add(Component.m_237115_("tooltip.smokeleafindustry.effects")
                .m_130940_(ChatFormatting.GRAY));

        // Add effects if NBT data exists
        CompoundTag tag = pStack.m_41783_();
        if (tag != null && tag.m_128441_("effect")) {
            String effectId = tag.m_128461_("effect");
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
            if (effect != null) {
                // The tooltip always builds the instance with 1200 ticks, so it shows "(60s)"
                // whatever the effect.
                MobEffectInstance effectInstance = new MobEffectInstance(effect, 1200, 1);
                pTooltipComponents.add(getEffectText(effectInstance));
            }
        }
    }

    /**
     * Builds "- <name> (Ns)". The root style turns "- ", the name and the space green, and the
     * bracketed duration overrides this with gray. Seconds come from integer division by 20, for
     * example 1200 ticks gives 60, and 30 ticks would give 1.
     */
    private Component getEffectText(MobEffectInstance effect) {
        MobEffect effectType = effect.m_19544_();
        int duration = effect.m_19557_() / 20; // Convert ticks to seconds

        return Component.m_237113_("- ")
                .m_7220_(Component.m_237115_(effectType.m_19481_()))
                .m_130940_(ChatFormatting.GREEN)
                .m_130946_(" ")
                .m_7220_(Component.m_237113_("(" + duration + "s)")
                        .m_130940_(ChatFormatting.GRAY));
    }
}
