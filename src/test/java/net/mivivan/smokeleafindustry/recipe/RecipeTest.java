/*
 * Loads each recipe type from JSON text, then writes it to a network buffer and reads it back as a
 * client would. The tests run on the recipe that comes back. They check matching on server and
 * client levels, the result it assembles, how the weaver shrinks its inputs, the generator's
 * energy, and the exceptions malformed JSON throws. Containers are built from alternating item ids
 * and counts, one slot per pair.
 */
package net.mivivan.smokeleafindustry.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import io.netty.buffer.Unpooled;
import net.mivivan.smokeleafindustry.SmokeleafIndustryModTest;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecipeTest {
    private static final Level SERVER = new Level(false, 0);
    /**
     * Same as SERVER except for the client flag. In every test here, recipes match only on SERVER.
     */
    private static final Level CLIENT = new Level(true, 0);
    private static final ResourceLocation ID = new ResourceLocation("smokeleafindustry:test");

    @BeforeAll
    static void loadMod() throws Exception {
        SmokeleafIndustryModTest.loadMod();
    }

    // Reads the JSON ('' for "") through the serializer its type names, as the game's loader
    // does, and returns what a client reads back from the network.
    @SuppressWarnings("unchecked")
    private static <T extends Recipe<SimpleContainer>> T load(String type, String json) {
        // Single quotes become double quotes so the JSON fits in Java strings unescaped, which
        // means no apostrophe can appear as text.
        var object = JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject();
        var serializer = (RecipeSerializer<T>) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        // Parsed, written, then read back, so the recipe returned is the read-back copy and
        // anything lost on the network shows up in the tests.
        T recipe = serializer.m_6729_(ID, object);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        serializer.m_6178_(buf, recipe);
        return serializer.m_8005_(ID, buf);
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    // Alternating item ids and counts, a slot each.
    private static SimpleContainer slots(Object... itemsAndCounts) {
        // Pairs are taken by index, so an odd trailing id is dropped, and a value of the wrong
        // type throws ClassCastException.
        ItemStack[] stacks = new ItemStack[itemsAndCounts.length / 2];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = new ItemStack(item((String) itemsAndCounts[2 * i]), (Integer) itemsAndCounts[2 * i + 1]);
        }
        return new SimpleContainer(stacks);
    }

    @Test
    void spinnerAndEvaporatorMatchSlotZeroOnAServerAndGiveACopyOfTheirOutput() {
        for (String type : new String[] {"smokeleafindustry:hemp_spinner", "smokeleafindustry:herb_evaporator"}) {
            Recipe<SimpleContainer> recipe = load(type,
                    "{'ingredients': [{'item': 'wheat'}], 'output': {'item': 'string', 'count': 2}}");
            assertTrue(recipe.m_5818_(slots("wheat", 1, "paper", 1), SERVER));
            assertFalse(recipe.m_5818_(slots("wheat", 1, "paper", 1), CLIENT));
            // Only slot 0 counts: wheat in slot 1 does not match.
            assertFalse(recipe.m_5818_(slots("paper", 1, "wheat", 1), SERVER));
            ItemStack result = recipe.m_5874_(slots("wheat", 1), null);
            assertSame(item("string"), result.m_41720_());
            assertEquals(2, result.m_41613_());
            // Shrinking the returned stack leaves the recipe's output at 2, so assembling hands
            // out a copy.
            result.m_41774_(2);
            assertEquals(2, recipe.m_8043_(null).m_41613_());
        }
    }

    @Test
    void theWeaverSumsItsItemsOverAllSlotsAndShrinksThemInOrder() {
        HempWeaverRecipe recipe = load("smokeleafindustry:hemp_weaver",
                "{'ingredients': [{'item': 'string', 'count': 6}], 'output': {'item': 'paper'}}");
        assertEquals(6, recipe.getCount());
        // Only 2 + 3 = 5 string across all slots, below 6. The wheat between them is ignored.
        assertFalse(recipe.m_5818_(slots("string", 2, "wheat", 9, "string", 3), SERVER));

        // 3 + 5 = 8 string is enough. Taking 6 in slot order empties slot 1's 3, then takes 3 of
        // slot 2's 5, leaving 2. The wheat in slot 0 stays 9.
        SimpleContainer container = slots("wheat", 9, "string", 3, "string", 5);
        assertFalse(recipe.m_5818_(container, CLIENT));
        assertTrue(recipe.m_5818_(container, SERVER));
        ItemStack result = recipe.m_5874_(container, null);
        assertSame(item("paper"), result.m_41720_());
        assertEquals(1, result.m_41613_());
        assertEquals(9, container.m_8020_(0).m_41613_());
        assertEquals(0, container.m_8020_(1).m_41613_());
        assertEquals(2, container.m_8020_(2).m_41613_());
    }

    @Test
    void theGeneratorGivesEnergyAndNoItem() {
        // The generator's type id is herb_recipe, and its output has an amount instead of an item.
        HerbGeneratorRecipe recipe = load("smokeleafindustry:herb_recipe",
                "{'ingredients': [{'item': 'wheat'}], 'output': {'amount': 400}}");
        assertEquals(400, recipe.getResultEnergy());
        assertTrue(recipe.m_5818_(slots("wheat", 4), SERVER));
        assertFalse(recipe.m_5818_(slots("wheat", 4), CLIENT));
        assertTrue(recipe.m_5874_(slots("wheat", 4), null).m_41619_());
        assertTrue(recipe.m_8043_(null).m_41619_());
    }

    @Test
    void malformedRecipesThrow() {
        // No ingredients member and an unknown item both throw JsonSyntaxException. An empty
        // ingredients array throws IndexOutOfBoundsException. An output with no amount throws
        // NullPointerException.
        assertThrows(JsonSyntaxException.class, () -> load("smokeleafindustry:hemp_spinner",
                "{'output': {'item': 'paper'}}"));
        assertThrows(IndexOutOfBoundsException.class, () -> load("smokeleafindustry:herb_evaporator",
                "{'ingredients': [], 'output': {'item': 'paper'}}"));
        assertThrows(JsonSyntaxException.class, () -> load("smokeleafindustry:hemp_weaver",
                "{'ingredients': [{'item': 'nothing', 'count': 1}], 'output': {'item': 'paper'}}"));
        assertThrows(NullPointerException.class, () -> load("smokeleafindustry:herb_recipe",
                "{'ingredients': [{'item': 'wheat'}], 'output': {}}"));
    }
}
