// Stand-in of Forge for running the mod here, not the real host.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    /**
     * Registration doesn't fill this here, unlike Forge.
     */
    T value;

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present");
        return value;
    }
}
