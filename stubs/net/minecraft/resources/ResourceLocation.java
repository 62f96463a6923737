// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.resources;

/**
 * Unlike Minecraft's, this constructor accepts any strings without checking their characters.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon), path = text.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    public String toString() { return namespace + ":" + path; }
}
