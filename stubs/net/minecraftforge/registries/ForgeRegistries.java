// Stand-in for Forge's ForgeRegistries (see README).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeRegistries {
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>();
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = new IForgeRegistry<>();

    static {
        // Only levitation and four items are preloaded, while Forge's registries hold every
        // vanilla entry.
        MOB_EFFECTS.register(new ResourceLocation("levitation"), MobEffects.f_19620_);
        for (String item : new String[] {"wheat", "string", "paper", "stick"}) {
            ITEMS.register(new ResourceLocation(item), new Item(new Item.Properties()));
        }
    }
}
