// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }
    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    /**
     * A value stored as another number type reads as 0 in this stub, unlike Minecraft's tag, which
     * reads any numeric tag as a number.
     */
    public long m_128454_(String key) { return tags.get(key) instanceof Long l ? l : 0; }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public double m_128459_(String key) { return tags.get(key) instanceof Double d ? d : 0; }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> tags.put(k, !(v instanceof CompoundTag t) ? v
                : tags.get(k) instanceof CompoundTag mine ? mine.m_128391_(t) : t.m_6426_()));
        return this;
    }

    public boolean equals(Object o) { return o instanceof CompoundTag t && tags.equals(t.tags); }
    public int hashCode() { return tags.hashCode(); }
    public String toString() { return tags.toString(); }
}
