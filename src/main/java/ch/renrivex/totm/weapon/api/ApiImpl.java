/*
 * Implements the weapon API by passing each call on to game methods: building identifiers,
 * damaging an item, adding or removing status effects named by string id, and looking up sounds.
 * The effect and sound methods share tryResolveId, which turns a malformed id string into a logged
 * warning and null, so those calls do nothing or return null instead of throwing; idFromString
 * itself throws.
 */
package ch.renrivex.totm.weapon.api;

import ch.renrivex.totm.Totm;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Standard implementation of the TOTM weapon API.
 * Provides default implementations for all API methods.
 */
public final class ApiImpl extends Api {

    @Override
    public class_2960 idNsPath(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    @Override
    public class_2960 idFromString(String idString) {
        class_2960 id = class_2960.method_12829(idString);
        // A null parse result means the string is malformed; callers that want a soft failure go
        // through tryResolveId instead.
        if (id == null) {
            throw new IllegalArgumentException("Invalid identifier: " + idString);
        }
        return id;
    }

    @Override
    public void damageItem(class_1799 stack, int amount, class_1309 self) {
        stack.method_7970(amount, self, class_1304.field_6173);
    }

    @Override
    public void applyEffect(class_1309 self, String effectId, int duration, int amplifier) {
        class_2960 id = tryResolveId(effectId, "effect");
        if (id == null) return;
        // A well-formed id with no registered effect gives an empty lookup, so nothing is applied
        // and no warning is logged.
        class_6880<class_1291> entry = class_7923.field_41174.method_55841(id).orElse(null);
        if (entry != null) {
            self.method_6092(new class_1293(entry, duration, amplifier));
        }
    }

    @Override
    public void removeEffect(class_1309 self, String effectId) {
        class_2960 id = tryResolveId(effectId, "effect");
        if (id == null) return;
        class_6880<class_1291> entry = class_7923.field_41174.method_55841(id).orElse(null);
        if (entry != null) {
            self.method_6016(entry);
        }
    }

    @Override
    public class_3414 resolveSound(String soundId) {
        class_2960 id = tryResolveId(soundId, "sound");
        if (id == null) return null;
        return class_7923.field_41172.method_10223(id);
    }

    /**
     * The context only labels the warning: "effect" with input "x" logs "Invalid effect id 'x',
     * skipping".
     */
    private class_2960 tryResolveId(String idString, String context) {
        try {
            return idFromString(idString);
        } catch (IllegalArgumentException e) {
            Totm.LOGGER.warn("Invalid {} id '{}', skipping", context, idString);
            return null;
        }
    }
}
