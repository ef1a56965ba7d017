// Stand-in for Minecraft's InteractionResultHolder (see README).
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public final String result;
    public final T object;

    private InteractionResultHolder(String result, T object) {
        this.result = result;
        this.object = object;
    }

    /**
     * Result is a plain string here, where Minecraft holds an InteractionResult.
     */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>("CONSUME", object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>("PASS", object);
    }
}
