/*
 * Declares the blunt item, a BluntItem with default properties, in a deferred register under the
 * mod id. register must have run on the mod bus before BLUNT.get() gives the item, as ExampleHost
 * and the tests rely on.
 */
package net.mivivan.smokeleafindustry.item;

import net.mivivan.smokeleafindustry.SmokeleafIndustryMod;
import net.mivivan.smokeleafindustry.item.custom.BluntItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, SmokeleafIndustryMod.MOD_ID);

    public static final RegistryObject<Item> BLUNT = ITEMS.register("blunt",
            () -> new BluntItem(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
