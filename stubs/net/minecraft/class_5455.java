// Stand-in of Minecraft's DynamicRegistryManager.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /**
     * Stand-in for the server's data loading: the damage-type registry holds the built-in
     * minecraft:generic and each data/<namespace>/damage_type/<path>.json in the loader's folders.
     */
    @SuppressWarnings("unchecked")
    static class_5455 loadDataPacks(ClassLoader loader) {
        class_2378<class_8110> damageTypes = new class_2370<>();
        class_2378.method_10230(damageTypes, class_2960.method_60655("minecraft", "generic"), new class_8110("generic", 0.1f));
        Pattern damageType = Pattern.compile("([^/]+)/damage_type/(.+)\\.json");
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                // Only file URLs are walked, so damage types packed inside jar files are never
                // loaded.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Matcher m = damageType.matcher(data.relativize(file).toString().replace('\\', '/'));
                        if (!m.matches()) continue;
                        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        // Only message_id and exhaustion are read. A later file with the same id
                        // replaces the earlier one.
                        class_2378.method_10230(damageTypes, class_2960.method_60655(m.group(1), m.group(2)),
                                new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the data packs", e);
        }
        return new class_5455() {
            @Override
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Every registry except damage types is reported missing here.
                if (!key.equals(class_7924.field_42534)) throw new IllegalStateException("Missing registry: " + key.method_29177());
                return (class_2378<E>) (class_2378<?>) damageTypes;
            }
        };
    }
}
