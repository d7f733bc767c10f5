// Stand-in of Minecraft's RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    class class_6883<T> implements class_6880<T> {
        final class_2960 id;
        private final T value;

        class_6883(class_2960 id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }

        /**
         * Prints only the id, unlike Minecraft's Reference.
         */
        @Override
        public String toString() { return id.toString(); }
    }
}
