/*
 * Drives the blunt item through a player and a level. hold puts a stack in the selected slot, and
 * use starts using it in a hand and ticks the player. The tests then read effects, particles,
 * counts and tooltip lines. JUnit makes a new instance for each test, so each test gets its own
 * level and player. The mod is loaded once, and blunt is looked up from the item registry before
 * every test.
 */
package net.mivivan.smokeleafindustry.item.custom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mivivan.smokeleafindustry.SmokeleafIndustryModTest;
import net.mivivan.smokeleafindustry.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BluntItemTest {
    /**
     * The flag false matches RecipeTest's SERVER level.
     */
    private final Level level = new Level(false, 7);
    private final Player player = new Player(level);
    private Item blunt;

    @BeforeEach
    void loadMod() throws Exception {
        SmokeleafIndustryModTest.loadMod();
        blunt = ForgeRegistries.ITEMS.getValue(new ResourceLocation("smokeleafindustry:blunt"));
    }

    // Puts count blunts in the selected slot, their tag naming effectId unless it is null.
    private ItemStack hold(String effectId, int count) {
        ItemStack stack = new ItemStack(blunt, count);
        if (effectId != null) {
            stack.m_41751_(new CompoundTag());
            stack.m_41783_().putString("effect", effectId);
        }
        // The selected slot is what the main hand holds, which use and the count checks read.
        player.m_150109_().items.set(player.m_150109_().selected, stack);
        return stack;
    }

    // Uses the item in the hand as the game does, then ticks the player.
    private InteractionResultHolder<ItemStack> use(InteractionHand hand, int ticks) {
        // The holder is taken before the ticks, so its result reflects how the use started, not
        // how it ended.
        InteractionResultHolder<ItemStack> result = player.m_21120_(hand).m_41720_().m_7203_(level, player, hand);
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
        return result;
    }

    private MobEffectInstance effect(String id) {
        // Gives null when the player lacks the effect, so the callers' reads of the duration
        // assume it is present.
        return player.effects.get(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id)));
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        blunt.m_7373_(stack, level, lines, null);
        // Checked here so every tooltip test also asserts that the first line is a gray header.
        assertEquals(ChatFormatting.GRAY, lines.get(0).getStyle());
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void smokingForTwentyTicksAppliesTheStoredEffectAndTakesOneBlunt() {
        ItemStack held = hold("smokeleafindustry:stoned", 2);
        // After 19 ticks nothing has happened: the count is still 2. The next tick ends the use.
        assertEquals("CONSUME", use(InteractionHand.MAIN_HAND, 19).result);
        assertEquals(2, held.m_41613_());
        player.tick();

        // Stored after the random STONED, so the stored one's 1200 ticks stand.
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1200, effect("smokeleafindustry:stoned").m_19557_());
        assertEquals(1, effect("smokeleafindustry:stoned").getAmplifier());
        // Ten particles from this one use, counted from zero because the level is new for this
        // test.
        assertEquals(10, level.particles.size());
        for (double[] particle : level.particles) {
            assertEquals(player.m_20188_(), particle[1]);
            assertTrue(Math.abs(particle[0] - player.m_20185_()) <= 0.3);
        }
    }

    @Test
    void levitationLastsSixtyTicks() {
        hold("minecraft:levitation", 1);
        use(InteractionHand.MAIN_HAND, 20);
        // Levitation lasts 60 ticks, while a stored stoned lasts 1200, so the duration depends on
        // the stored effect.
        assertEquals(60, effect("minecraft:levitation").m_19557_());
    }

    @Test
    void anUnknownOrAbsentEffectIdAppliesNoStoredEffectButTheUseGoesOn() {
        // Arrays.asList instead of List.of, because List.of rejects a null element.
        for (String effectId : Arrays.asList("smokeleafindustry:nothing", null)) {
            // The level is shared by both passes, so its particles are cleared first.
            level.particles.clear();
            hold(effectId, 2);
            use(InteractionHand.MAIN_HAND, 20);
            // The random stoned effect is removed so the emptiness check sees only a stored
            // effect, and there should be none.
            player.effects.remove(ModEffects.STONED.get());
            assertTrue(player.effects.isEmpty());
            assertEquals(10, level.particles.size());
            // Count 2 drops to 1: the use still takes a blunt when no effect is stored.
            assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        }
    }

    @Test
    void theOffHandPassesAndStartsNoUse() {
        ItemStack stack = new ItemStack(blunt, 2);
        player.setItemInHand(InteractionHand.OFF_HAND, stack);
        InteractionResultHolder<ItemStack> result = use(InteractionHand.OFF_HAND, 20);
        // The off hand gets PASS and the same stack back. Even after 20 ticks, no blunt is taken
        // and no effect or particle appears.
        assertEquals("PASS", result.result);
        assertSame(stack, result.object);
        assertEquals(2, stack.m_41613_());
        assertTrue(player.effects.isEmpty() && level.particles.isEmpty());
    }

    @Test
    void stonedComesForTwoHundredTicksOnSomeUsesButNotAll() {
        int stoned = 0;
        // Twenty uses of untagged blunts. Each removes stoned afterwards so the next use starts
        // with no effect.
        for (int i = 0; i < 20; i++) {
            hold(null, 1);
            use(InteractionHand.MAIN_HAND, 20);
            MobEffectInstance effect = player.effects.remove(ModEffects.STONED.get());
            if (effect != null) {
                assertEquals(200, effect.m_19557_());
                assertEquals(1, effect.getAmplifier());
                stoned++;
            }
        }
        // The check is loose: it only needs some uses to give stoned and not all of them.
        assertTrue(stoned > 0 && stoned < 20, "stoned on " + stoned + " of 20 uses");
    }

    @Test
    void theTooltipShowsTheHeaderThenTheStoredEffect() {
        // The tooltip shows 60s because the stored stoned lasts 1200 ticks, and 1200 / 20 ticks
        // per second = 60. An unknown id leaves only the header.
        assertEquals(List.of("Effects:", "- Stoned (60s)"), tooltip(hold("smokeleafindustry:stoned", 1)));
        assertEquals(List.of("Effects:"), tooltip(hold("smokeleafindustry:nothing", 1)));
    }

    @Test
    void aCraftedBluntGetsACopyOfTheSelectedBluntsTag() {
        // The crafted tag must have the same content but be a different object, so editing one
        // stack's tag does not change the other's.
        CompoundTag selectedTag = hold("minecraft:levitation", 2).m_41783_();
        ItemStack crafted = new ItemStack(blunt);
        blunt.m_7836_(crafted, level, player);
        assertEquals("minecraft:levitation", crafted.m_41783_().m_128461_("effect"));
        assertNotSame(selectedTag, crafted.m_41783_());
    }

    @Test
    void craftingKeepsTheCraftedTagWithoutATaggedSelectedBlunt() {
        ItemStack wheat = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("wheat")));
        // Wheat is given the blunt's own tag object, so the selected stack is tagged but is not a
        // blunt.
        wheat.m_41751_(hold("minecraft:levitation", 1).m_41783_());
        // Three cases: an empty stack, an untagged blunt and the tagged wheat. In each, the
        // crafted blunt must keep its own tag object untouched.
        for (ItemStack selected : List.of(ItemStack.f_41583_, new ItemStack(blunt), wheat)) {
            player.m_150109_().items.set(player.m_150109_().selected, selected);
            CompoundTag own = new CompoundTag();
            ItemStack crafted = new ItemStack(blunt);
            crafted.m_41751_(own);
            blunt.m_7836_(crafted, level, player);
            assertSame(own, crafted.m_41783_());
        }
    }
}
