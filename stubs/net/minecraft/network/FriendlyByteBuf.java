// Stand-in for Minecraft's packet buffer over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }

    public float readFloat() {
        return source.readFloat();
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    public boolean isReadable() {
        return source.isReadable();
    }

    public FriendlyByteBuf writeBytes(FriendlyByteBuf from) {
        source.writeBytes(from.source);
        return this;
    }

    /** writeVarInt: seven bits a byte, the high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        // There is no length cap here, whereas Minecraft's readVarInt throws once a VarInt runs
        // past five bytes.
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    /** writeCollection: the count, then each element. */
    public <T> void m_236828_(Collection<T> collection, BiConsumer<FriendlyByteBuf, T> writer) {
        m_130130_(collection.size());
        for (T element : collection) writer.accept(this, element);
    }

    /** readList */
    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) {
        int count = m_130242_();
        List<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) list.add(reader.apply(this));
        return list;
    }

    /** writeItem: the item id and the count. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // The item goes out as its id text, length first, then the count as a VarInt, with no
        // presence flag or tag data; Minecraft writes a present flag, the numeric registry id, a
        // one-byte count and the tag.
        byte[] id = stack.item.id.toString().getBytes(StandardCharsets.UTF_8);
        m_130130_(id.length);
        source.writeBytes(id);
        m_130130_(stack.count);
        return this;
    }

    /** readItem, through the item registry. */
    public ItemStack m_130267_() {
        byte[] id = new byte[m_130242_()];
        source.readBytes(id);
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(new String(id, StandardCharsets.UTF_8))));
        stack.count = m_130242_();
        return stack.count <= 0 ? ItemStack.f_41583_ : stack;
    }
}
