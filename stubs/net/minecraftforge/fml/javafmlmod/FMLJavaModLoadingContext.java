// Stand-in for Forge's FMLJavaModLoadingContext (see README).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Fires every registration listener right after construction, whereas Forge spreads loading
     * over staged events.
     */
    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " has no @Mod");
        }
        current = new FMLJavaModLoadingContext();
        Object mod = modClass.getConstructor().newInstance();
        current.modEventBus.fireRegistration();
        return mod;
    }
}
