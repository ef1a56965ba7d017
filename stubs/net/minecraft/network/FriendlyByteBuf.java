// Stand-in for Minecraft's FriendlyByteBuf (see README).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    // A stack goes as a present flag, its item's id and its count; the recipes' stacks have no tag.
    public void writeItemStack(ItemStack stack, boolean limitedTag) {
        // limitedTag is ignored here, while Forge uses it to choose between the share tag and the
        // full tag.
        buf.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            byte[] id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
            buf.writeInt(id.length);
            buf.writeBytes(id);
            buf.writeInt(stack.m_41613_());
        }
    }

    public ItemStack m_130267_() {
        if (!buf.readBoolean()) {
            return ItemStack.f_41583_;
        }
        String id = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), buf.readInt());
    }
}
