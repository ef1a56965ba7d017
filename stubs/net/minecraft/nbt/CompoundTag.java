// Stand-in for Minecraft's CompoundTag (see README).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Holds string entries only, while Minecraft's CompoundTag holds tags of any type.
     */
    private final Map<String, String> entries = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return entries.containsKey(key);
    }

    public String m_128461_(String key) {
        return entries.getOrDefault(key, "");
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.entries.putAll(entries);
        return copy;
    }
}
