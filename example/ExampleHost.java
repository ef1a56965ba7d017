// Does the game's part so that the mod can be tried here; README.md tells its arguments.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import net.mivivan.smokeleafindustry.SmokeleafIndustryMod;
import net.mivivan.smokeleafindustry.item.ModItems;
import net.mivivan.smokeleafindustry.recipe.HempWeaverRecipe;
import net.mivivan.smokeleafindustry.recipe.HerbGeneratorRecipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    /**
     * Built with false, the flag RecipeTest's SERVER level also uses, and shared by every blunt
     * and recipe run in one call to main, so its particle list keeps growing from run to run.
     */
    private static final Level LEVEL = new Level(false, 42);

    public static void main(String[] args) throws Exception {
        // Loading the mod fills the Forge registries, and everything after it needs that done
        // first, from the printed keys to ModItems.BLUNT.get().
        FMLJavaModLoadingContext.load(SmokeleafIndustryMod.class);
        System.out.println("mob effects: " + ForgeRegistries.MOB_EFFECTS.getKeys() + "\nitems: "
                + ForgeRegistries.ITEMS.getKeys() + "\nrecipe serializers: " + ForgeRegistries.RECIPE_SERIALIZERS.getKeys()
                + "\nrecipe types: " + ForgeRegistries.RECIPE_TYPES.getKeys());
        // An argument starting with blunt runs alone. One ending in .json takes the arguments
        // after it, up to the next .json or blunt one, as item specs. For x.json wheat string*2
        // blunt the loop calls recipe with [wheat, string*2], then blunt. Other arguments are
        // skipped.
        for (int i = 0; i < args.length; i++) {
            int end = i + 1;
            while (end < args.length && !args[end].endsWith(".json") && !args[end].startsWith("blunt")) {
                end++;
            }
            if (args[i].startsWith("blunt")) {
                blunt(args[i]);
            } else if (args[i].endsWith(".json")) {
                recipe(args[i], Arrays.copyOfRange(args, i + 1, end));
                // Set to end - 1 because the loop's i++ then lands on end, which is the next blunt
                // or .json argument or past the array.
                i = end - 1;
            }
        }
    }

    private static void blunt(String arg) {
        Item blunt = ModItems.BLUNT.get();
        ItemStack held = new ItemStack(blunt, 2);
        // A bare blunt leaves the stack untagged. blunt=<effect id> stores everything after the
        // six characters of blunt= as the tag's effect entry.
        if (arg.startsWith("blunt=")) {
            held.m_41751_(new CompoundTag());
            held.m_41783_().putString("effect", arg.substring(6));
        }
        Player player = new Player(LEVEL);
        // The selected slot is what the main hand holds, and both the use below and the final
        // count read it there.
        player.m_150109_().items.set(player.m_150109_().selected, held);
        ItemStack crafted = new ItemStack(blunt);
        // Crafting a fresh blunt while held is selected shows, in the second tooltip, whether
        // held's tag was passed on.
        blunt.m_7836_(crafted, LEVEL, player);
        System.out.println("== " + arg + "\ntooltip: " + tooltip(held) + "\ncrafted blunt's tooltip: " + tooltip(crafted));

        // Counted first because LEVEL is shared and may still hold particles from earlier runs.
        int particles = LEVEL.particles.size();
        System.out.println("use with the main hand: " + blunt.m_7203_(LEVEL, player, InteractionHand.MAIN_HAND).result);
        // Twenty ticks is what BluntItemTest shows a use needs before it applies its effect and
        // takes a blunt.
        for (int tick = 0; tick < 20; tick++) {
            player.tick();
        }
        player.effects.forEach((effect, instance) -> System.out.println("effect: " + ForgeRegistries.MOB_EFFECTS.getKey(effect)
                + " for " + instance.m_19557_() + " ticks, amplifier " + instance.getAmplifier()));
        System.out.println("particles: " + (LEVEL.particles.size() - particles)
                + "\nblunts left: " + player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, LEVEL, lines, null);
        return String.join(" / ", lines.stream().map(Component::getString).toList());
    }

    @SuppressWarnings("unchecked")
    private static void recipe(String file, String[] items) throws Exception {
        // The id is the file name without .json, placed in the mod's namespace, so
        // dir/hemp_rope.json becomes smokeleafindustry:hemp_rope.
        ResourceLocation id = new ResourceLocation(SmokeleafIndustryMod.MOD_ID, Path.of(file).getFileName().toString().replace(".json", ""));
        System.out.println("== recipe " + id);
        Recipe<SimpleContainer> recipe;
        try {
            JsonObject json = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
            RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) ForgeRegistries.RECIPE_SERIALIZERS
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            // The server sends each recipe to its clients: what a client reads back is used here.
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            serializer.m_6178_(buf, serializer.m_6729_(id, json));
            recipe = (Recipe<SimpleContainer>) serializer.m_8005_(id, buf);
        } catch (RuntimeException e) {
            System.out.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            return;
        }
        // A generator's result stack is empty, so its energy is shown instead. Only a weaver also
        // shows its count.
        System.out.println("read back: " + recipe.m_6423_() + ", ingredients " + recipe.m_7527_().stream()
                .map(ingredient -> ingredient.items().stream().map(ForgeRegistries.ITEMS::getKey).toList()).toList()
                + ", result " + (recipe instanceof HerbGeneratorRecipe generator ? generator.getResultEnergy() + " energy"
                        : stack(recipe.m_8043_(null)))
                + (recipe instanceof HempWeaverRecipe weaver ? ", count " + weaver.getCount() : ""));

        // Each spec is id or id*count and fills one slot, so string*3 gives 3 string and wheat
        // gives 1. The * is escaped because split takes a regex. A count that is not a number
        // throws out of main, since this step comes after the try.
        SimpleContainer container = new SimpleContainer(Arrays.stream(items).map(item -> item.split("\\*"))
                .map(part -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(part[0])),
                        part.length > 1 ? Integer.parseInt(part[1]) : 1))
                .toArray(ItemStack[]::new));
        boolean matches = recipe.m_5818_(container, LEVEL);
        System.out.println("matches " + Arrays.toString(items) + ": " + matches);
        if (matches) {
            // Assembling can shrink the inputs, as the weaver does, so the slots are listed after
            // it.
            System.out.println("result: " + stack(recipe.m_5874_(container, null)) + "\nslots afterwards: "
                    + IntStream.range(0, container.m_6643_()).mapToObj(slot -> stack(container.m_8020_(slot))).toList());
        }
    }

    private static String stack(ItemStack stack) {
        return stack.m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x " + stack.m_41613_();
    }
}
