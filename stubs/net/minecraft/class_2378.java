// Stand-in of Minecraft's Registry.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);

    T method_10223(class_2960 id);

    class_2960 method_10221(T value);

    /**
     * This works only on a class_2370 and skips Minecraft's frozen-registry check.
     */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }
}
