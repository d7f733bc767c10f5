// Stand-in of Minecraft's SimpleRegistry, also the item DefaultedRegistry here.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    /**
     * A duplicate id silently replaces the earlier entry, where Minecraft's registry throws.
     */
    void add(class_2960 id, T value) {
        entries.put(id, new class_6880.class_6883<>(id, value));
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { return method_55841(key.method_29177()); }

    @Override
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(entries.get(id)); }

    /**
     * An unknown id gives null, even for the item registry, where Minecraft's defaulted registry
     * gives its default entry.
     */
    @Override
    public T method_10223(class_2960 id) { return method_55841(id).map(class_6880.class_6883::comp_349).orElse(null); }

    @Override
    public class_2960 method_10221(T value) {
        return entries.values().stream().filter(e -> e.comp_349() == value).map(e -> e.id).findFirst().orElse(null);
    }

    @Override
    public Iterator<T> iterator() { return entries.values().stream().map(class_6880.class_6883::comp_349).iterator(); }
}
