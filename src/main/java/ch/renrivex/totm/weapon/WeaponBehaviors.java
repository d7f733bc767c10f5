/*
 * Holds a map from item id to behavior: load() opens the classpath resource and passes the reader
 * to load(Reader), which parses an object keyed by id strings, converts each key through
 * Api.INSTANCE and only then swaps the map in; get gives null for an item with no entry.
 */
package ch.renrivex.totm.weapon;

import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.api.Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * The weapon behaviors by item id, read from the JSON that ships with the mod.
 */
public final class WeaponBehaviors {
    private static final String RESOURCE = "/data/" + Totm.MOD_ID + "/weapon_behaviors.json";
    private static Map<class_2960, WeaponBehavior> behaviors = new HashMap<>();

    private WeaponBehaviors() {}

    public static WeaponBehavior get(class_2960 itemId) {
        return behaviors.get(itemId);
    }

    public static void load() {
        // With the resource absent, getResourceAsStream gives null and the reader constructor
        // throws; closing the reader also closes the stream.
        try (Reader reader = new InputStreamReader(WeaponBehaviors.class.getResourceAsStream(RESOURCE), StandardCharsets.UTF_8)) {
            load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + RESOURCE, e);
        }
    }

    public static void load(Reader json) {
        Map<String, WeaponBehavior> byKey = new Gson().fromJson(json, new TypeToken<Map<String, WeaponBehavior>>() {}.getType());
        Map<class_2960, WeaponBehavior> loaded = new HashMap<>();
        byKey.forEach((key, behavior) -> loaded.put(Api.INSTANCE.idFromString(key), behavior));
        // A failure earlier in this method leaves the previous map in place, since the field
        // changes only here.
        behaviors = loaded;
    }
}
