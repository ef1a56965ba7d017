// Stand-in for Minecraft's LivingEntity (see README).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity {
    public final Level level;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public double x, y, z;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private int useTicks;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && usedHand == null) {
            usedHand = hand;
            useTicks = stack.m_41720_().m_8105_(stack);
        }
    }

    public void tick() {
        if (usedHand != null && --useTicks <= 0) {
            InteractionHand hand = usedHand;
            usedHand = null;
            ItemStack stack = m_21120_(hand);
            setItemInHand(hand, stack.m_41720_().m_5922_(stack, level, this));
        }
    }

    /**
     * Always replaces the effect and returns true, while Minecraft merges with an existing effect
     * and can refuse one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public double m_20185_() {
        return x;
    }

    /**
     * Fixed eye offset and width, where Minecraft uses the entity's pose dimensions.
     */
    public double m_20188_() {
        return y + 1.62;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20205_() {
        return 0.6F;
    }
}
