/*
 * Runs one trigger event's configured actions. It looks up the behavior by item id, takes that
 * trigger's config, rolls its chance, applies the darkness gate for SWING, and charges any
 * durability cost. It then walks the actions in list order and dispatches each by type. Only
 * per-call state is kept: lastResolvedAmount carries the latest EXTRA_DAMAGE amount forward, so
 * later PARTICLES and SOUND actions in the same list can scale count, speed and pitch. Optional
 * action fields fall back to fixed defaults. Helpers whose chosen target is null return without
 * acting.
 */
package ch.renrivex.totm.weapon;

import ch.renrivex.totm.Totm;
import ch.renrivex.totm.weapon.api.Api;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Generic runtime for executing configured weapon actions on trigger events.
 */
public final class WeaponRuntime {
    private WeaponRuntime() {}

    /**
     * A registry key under class_7924.field_42534, built from Totm.MOD_ID and extra_damage.
     * doExtraDamage looks it up in the target's world and falls back when it is absent.
     */
    private static final class_5321<class_8110> EXTRA_DAMAGE_KEY = class_5321.method_29179(class_7924.field_42534, Api.INSTANCE.idNsPath(Totm.MOD_ID, "extra_damage"));

    /**
     * other may be null, since TICK_SELECTED callers pass null. Actions aimed at other then do
     * nothing, and LIGHTNING anchors on self.
     */
    public static void execute(class_1937 world, class_2960 itemId, TriggerType trigger, class_1799 stack, class_1309 self, class_1309 other) {
        var behavior = WeaponBehaviors.get(itemId);
        // A missing behavior, trigger map, trigger entry or action list, or an empty list, ends
        // the call before chance is rolled or durability charged.
        if (behavior == null || behavior.triggers == null) return;
        var trigCfg = behavior.triggers.get(trigger);
        if (trigCfg == null || trigCfg.actions == null || trigCfg.actions.isEmpty()) return;

        // probability check
        if (!roll(trigCfg.chance)) return;

        // On SWING, triggers that remove darkness only run while self has darkness
        if (trigger == TriggerType.SWING) {
            // This gate comes after the chance roll and before the durability cost, so a gated
            // swing costs nothing.
            if (!shouldExecuteSwingForDarkness(self, trigCfg)) return;
        }

        // apply per-trigger durability cost
        if (trigCfg.durabilityCost > 0) {
            // The cost is charged once per passing call, before and regardless of the per-action
            // interval gate. A TICK_SELECTED trigger with a cost is therefore charged on every
            // such tick.
            Api.INSTANCE.damageItem(stack, trigCfg.durabilityCost, self);
        }

        // Execute actions
        double lastResolvedAmount = Double.NaN; // for scaling follow-on actions
        // Time is read once, so every action in this call tests its interval against the same
        // tick.
        long worldTime = world.method_8510();
        for (var a : trigCfg.actions) {
            // interval gating for tick-based triggers
            if (trigger == TriggerType.TICK_SELECTED) {
                Integer interval = a.intervalTicks;
                if (interval != null && interval > 0) {
                    // Example: interval 20 runs only when world time is a multiple of 20. A null
                    // or non-positive interval runs every tick, and other triggers ignore
                    // intervalTicks.
                    if (worldTime % interval != 0) continue;
                }
            }
            switch (a.type) {
                case EXTRA_DAMAGE -> {
                    double amt = resolveAmount(a, 0.0);
                    // The amount is stored before damage is applied, so it still scales later
                    // PARTICLES and SOUND actions when other is null. Only actions after this one
                    // see it.
                    lastResolvedAmount = amt;
                    doExtraDamage(other, amt, self);
                }
                case APPLY_EFFECT -> doApplyOrRemoveEffect(world, self, other, a, true);
                case REMOVE_EFFECT -> doApplyOrRemoveEffect(world, self, other, a, false);
                case PARTICLES -> doParticles(world, self, other, a, lastResolvedAmount);
                case SOUND -> doSound(world, self, other, a, lastResolvedAmount);
                case LIGHTNING -> doLightning(world, self, other, a);
                case FREEZE -> doFreeze(world, self, other, a);
                case HEAL_SELF -> doHeal(self, a);
                case SELF_DAMAGE -> doSelfDamage(self, a);
                case SET_SELF_HEALTH -> doSetSelfHealth(self, a);
            }
        }
    }

    /**
     * A chance of 1.0 or more always passes, and 0.0 or less never does. Example: 0.25 passes when
     * the uniform draw is below 0.25. A NaN chance fails every comparison and never passes.
     */
    private static boolean roll(double chance) {
        if (chance >= 1.0) return true;
        if (chance <= 0.0) return false;
        return ThreadLocalRandom.current().nextDouble() < chance;
    }

    private static double resolveAmount(WeaponAction a, double def) {
        // Prefer 'amount' if present
        if (a.amount().isPresent()) return a.amount().get();
        // Else support uniform integer range 'randomInt'
        if (a.randomInt().isPresent()) {
            var r = a.randomInt().get();
            // A missing min reads as 0 and a missing max as min. Only min 3 set therefore always
            // yields 3.
            int min = r.min != null ? r.min : 0;
            int max = r.max != null ? r.max : min;
            if (max < min) { // swap inverted bounds
                int t = min; min = max; max = t;
            }
            // The range is inclusive: min 2 and max 5 give bound 4 and results 2 to 5. bound falls
            // to zero or below only when max - min overflows, e.g. min Integer.MIN_VALUE with max
            // 0, and def is then returned.
            int bound = (max - min) + 1;
            if (bound <= 0) return def;
            return min + ThreadLocalRandom.current().nextInt(bound);
        }
        return def;
    }

    private static void doExtraDamage(class_1309 other, double amount, class_1309 attacker) {
        if (other == null) return;
        // Builds a class_1282 from the registered EXTRA_DAMAGE_KEY entry with attacker as source.
        // If that world's registry lacks the key, it uses other.method_48923().method_48830().
        class_1282 src = other.method_37908().method_30349().method_30530(class_7924.field_42534)
                .method_40264(EXTRA_DAMAGE_KEY)
                .map(entry -> new class_1282(entry, attacker))
                .orElseGet(() -> other.method_48923().method_48830());
        other.method_5643(src, (float) amount);
    }

    private static class_1309 pickTarget(class_1309 self, class_1309 other, WeaponAction a, class_1309 def) {
        // A missing target reads as self. def is returned only for a present value that is neither
        // of the two exact, case-sensitive strings.
        String who = a.target().orElse("self");
        if ("other".equals(who)) return other;
        if ("self".equals(who)) return self;
        return def;
    }

    private static void doApplyOrRemoveEffect(class_1937 world, class_1309 self, class_1309 other, WeaponAction a, boolean apply) {
        class_1309 target = pickTarget(self, other, a, self);
        if (target == null) return;
        String id = a.effect().orElse(null);
        // With no effect id nothing happens. Applying defaults to duration 20 and amplifier 0.
        if (id == null) return;
        if (apply) {
            int dur = a.duration().orElse(20);
            int amp = a.amplifier().orElse(0);
            Api.INSTANCE.applyEffect(target, id, dur, amp);
        } else {
            Api.INSTANCE.removeEffect(target, id);
        }
    }

    private static void doParticles(class_1937 world, class_1309 self, class_1309 other, WeaponAction a, double lastAmount) {
        int count = a.count().orElse(20);
        String id = a.particles().orElse("minecraft:crit");
        var effect = resolveSimpleParticleEffect(id);
        // The id is resolved before the target is checked, so an unknown id is logged even when no
        // target exists.
        if (effect == null) {
            Totm.LOGGER.warn("Unknown or unsupported simple particle id '{}', skipping", id);
            return;
        }

        // Scale count/speed if configured
        count = scaleCount(count, a, lastAmount);
        // Scaling applies only if an earlier EXTRA_DAMAGE in this list set lastAmount and the
        // action has countScale or speedScale.
        double speed = scaleSpeed(a.speed().orElse(0.1), a, lastAmount);

        class_1309 target = pickTarget(self, other, a, self);
        if (target == null) return;
        class_243 base = target.method_19538();
        double ox = a.offsetX().orElse(0.0);
        double oy = a.offsetY().orElse(0.0);
        double oz = a.offsetZ().orElse(0.0);
        double sx = a.spreadX().orElse(1.0);
        double sy = a.spreadY().orElse(1.0);
        double sz = a.spreadZ().orElse(1.0);

        // A class_3218 world gets one batched call with spreads sx, sy, sz. Any other world places
        // each particle at a random per-axis offset in [-s, s), with speed as the second velocity
        // argument.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(effect, base.field_1352 + ox, base.field_1351 + oy, base.field_1350 + oz, count, sx, sy, sz, speed);
        } else {
            // client-side fallback
            for (int i = 0; i < count; i++) {
                double rx = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sx;
                double ry = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sy;
                double rz = (ThreadLocalRandom.current().nextDouble() * 2 - 1) * sz;
                world.method_8406(effect, base.field_1352 + ox + rx, base.field_1351 + oy + ry, base.field_1350 + oz + rz, 0.0, speed, 0.0);
            }
        }
    }

    private static int scaleCount(int original, WeaponAction a, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        return a.countScale().map(s -> {
            double base = (s.base != null) ? s.base : original;
            double per = (s.perAmount != null) ? s.perAmount : 0.0;
            // Example: base 5, perAmount 2 and lastAmount 3 give round(11.0) = 11. A null base
            // uses the unscaled count. min is applied before max, so max wins if the two cross.
            int v = (int) Math.round(base + per * lastAmount);
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static double scaleSpeed(double original, WeaponAction a, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        return a.speedScale().map(s -> {
            double base = (s.base != null) ? s.base : original;
            double per = (s.perAmount != null) ? s.perAmount : 0.0;
            // Follows scaleCount's rule without rounding. Example: base 0.1, perAmount 0.05 and
            // lastAmount 4 give 0.3.
            double v = base + per * lastAmount;
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static class_2394 resolveSimpleParticleEffect(String idString) {
        try {
            class_2960 id = Api.INSTANCE.idFromString(idString);
            // Only the lower-cased path is matched, so the namespace is ignored. Any path outside
            // the eight listed, or an id that throws while parsing, yields null.
            String path = id.method_12832().toLowerCase(Locale.ROOT);
            return switch (path) {
                case "end_rod" -> class_2398.field_11207;
                case "snowflake" -> class_2398.field_28013;
                case "smoke" -> class_2398.field_11251;
                case "crit" -> class_2398.field_11205;
                case "bubble" -> class_2398.field_11247;
                case "falling_obsidian_tear" -> class_2398.field_22447;
                case "warped_spore" -> class_2398.field_22249;
                case "soul_fire_flame" -> class_2398.field_22246;
                default -> null;
            };
        } catch (Exception ignored) {
            return null;
        }
    }

    private static void doSound(class_1937 world, class_1309 self, class_1309 other, WeaponAction a, double lastAmount) {
        String id = a.sound().orElse(null);
        if (id == null) return;
        class_3414 sound = Api.INSTANCE.resolveSound(id);
        // Nothing plays without a sound id or when Api cannot resolve it. Volume and pitch default
        // to 1.0.
        if (sound == null) return;
        float vol = a.volume().orElse(1.0f);
        float basePitch = a.pitch().orElse(1.0f);
        float pitch = scalePitch(basePitch, a, lastAmount);

        class_1309 target = pickTarget(self, other, a, self);
        if (target == null) return;
        world.method_8396(null, target.method_24515(), sound, class_3419.field_15248, vol, pitch);
    }

    private static float scalePitch(float original, WeaponAction a, double lastAmount) {
        if (Double.isNaN(lastAmount)) return original;
        return a.pitchScale().map(s -> {
            // Follows scaleCount's clamp rule in floats. A null base keeps the configured pitch.
            float base = (s.base != null) ? s.base : original;
            float per = (s.perAmount != null) ? s.perAmount : 0f;
            float v = (float)(base + per * lastAmount);
            if (s.min != null) v = Math.max(v, s.min);
            if (s.max != null) v = Math.min(v, s.max);
            return v;
        }).orElse(original);
    }

    private static void doLightning(class_1937 world, class_1309 self, class_1309 other, WeaponAction a) {
        // Only runs when field_9236 is false. Offsets come from x, y and z, not from the particle
        // offsetX/Y/Z fields.
        if (world.field_9236) return;
        double ox = a.x().orElse(0.0);
        double oy = a.y().orElse(0.0);
        double oz = a.z().orElse(0.0);
        // default near other else self
        class_243 base = (other != null) ? other.method_19538() : self.method_19538();
        // The summed position becomes a class_2338. The bolt sits at that block's integer y, with
        // 0.5 added to its integer x and z.
        class_2338 pos = class_2338.method_49637(base.field_1352 + ox, base.field_1351 + oy, base.field_1350 + oz);
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        if (bolt != null) {
            bolt.method_24203(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            world.method_8649(bolt);
        }
    }

    private static void doFreeze(class_1937 world, class_1309 self, class_1309 other, WeaponAction a) {
        class_1309 target = pickTarget(self, other, a, other);
        if (target == null) return;
        int dur = a.duration().orElse(60);
        target.method_32317(dur);
    }

    private static void doHeal(class_1309 self, WeaponAction a) {
        if (self == null) return;
        // Follows EXTRA_DAMAGE's amount rules, so an action with neither amount nor randomInt
        // heals 0.
        float amt = (float) resolveAmount(a, 0.0);
        self.method_6025(amt);
    }

    private static void doSelfDamage(class_1309 self, WeaponAction a) {
        if (self == null) return;
        float amt = (float) resolveAmount(a, 0.0);
        // The source is self's own method_48923().method_48830(), not the EXTRA_DAMAGE_KEY entry.
        self.method_5643(self.method_48923().method_48830(), amt);
    }

    private static void doSetSelfHealth(class_1309 self, WeaponAction a) {
        if (self == null) return;
        // Without health, the current method_6032 value is written back.
        float hp = a.health().orElse((double) self.method_6032()).floatValue();
        self.method_6033(hp);
    }

    /**
     * Returns false for null self. Otherwise returns true unless some REMOVE_EFFECT action's
     * effect field equals minecraft:darkness, in which case the swing runs only while method_6059
     * reports class_1294.field_38092 on self.
     */
    private static boolean shouldExecuteSwingForDarkness(class_1309 self, TriggerConfig cfg) {
        if (self == null) return false;
        boolean darknessGated = false;
        for (var a : cfg.actions) {
            if (a.type == ActionType.REMOVE_EFFECT && "minecraft:darkness".equals(a.effect)) {
                darknessGated = true; break;
            }
        }
        if (!darknessGated) return true;
        return self.method_6059(class_1294.field_38092);
    }
}
