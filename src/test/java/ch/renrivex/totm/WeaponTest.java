/*
 * Drives the mod through the game classes: start() runs onInitialize once, and JUnit builds fresh
 * instance fields for every test, so each gets its own server world, player, target and sword
 * stack in the player's main hand. Tests load sword triggers as JSON, act, and read back health,
 * effects, particles, sounds, entities and stack damage. WeaponBehaviors is static, so every test
 * that depends on triggers loads its own first.
 */
package ch.renrivex.totm;

import static org.junit.jupiter.api.Assertions.*;

import ch.renrivex.totm.weapon.ConfigurableAxe;
import ch.renrivex.totm.weapon.ConfigurableSword;
import ch.renrivex.totm.weapon.TriggerType;
import ch.renrivex.totm.weapon.WeaponBehaviors;
import ch.renrivex.totm.weapon.WeaponRuntime;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeaponTest {
    static final class_2960 SWORD = class_2960.method_60655(Totm.MOD_ID, "millionaire_sword");
    static final class_2960 AXE = class_2960.method_60655(Totm.MOD_ID, "millionaire_axe");
    final class_5455 registries = class_5455.loadDataPacks(getClass().getClassLoader());
    final class_3218 world = new class_3218(registries);
    final class_3222 player = new class_3222(world);
    final class_1309 target = new class_1309(world) {};
    final class_1799 stack = hold(player, class_1268.field_5808, SWORD);

    @BeforeAll
    static void start() {
        new Totm().onInitialize();
    }

    static class_1792 item(class_2960 id) {
        return class_7923.field_41178.method_10223(id);
    }

    static class_1799 hold(class_1309 entity, class_1268 hand, class_2960 id) {
        class_1799 stack = new class_1799(item(id));
        entity.method_6122(hand, stack);
        return stack;
    }

    /** Gson reads the JSON leniently. */
    static void swordTriggers(String triggers) {
        // Every call replaces the whole map, so afterwards the axe has no behavior until the next
        // load.
        WeaponBehaviors.load(new StringReader("{'" + SWORD + "': {triggers: {" + triggers + "}}}"));
    }

    void hit() {
        // Goes straight to the item's method_7873 with the shared stack, the target and the player
        // as attacker; no attack through method_5643 comes first.
        stack.method_7909().method_7873(stack, target, player);
    }

    @Test
    void startRegistersBothWeaponsWithTheirShippedBehaviors() {
        // Calling onInitialize again reloads the shipped JSON, undoing what an earlier test
        // loaded.
        new Totm().onInitialize();
        assertInstanceOf(ConfigurableSword.class, item(SWORD));
        assertInstanceOf(ConfigurableAxe.class, item(AXE));
        assertEquals(8.0, WeaponBehaviors.get(SWORD).attackDamage);
        assertEquals(Set.of(TriggerType.values()), WeaponBehaviors.get(SWORD).triggers.keySet());
        assertEquals(0.9, WeaponBehaviors.get(AXE).attackSpeed);
        assertEquals(2, WeaponBehaviors.get(AXE).triggers.get(TriggerType.HIT).durabilityCost);
    }

    static void assertAttributes(double damage, double speed, class_2960 id) {
        class_9285 modifiers = item(id).method_7844();
        // The modifiers are offsets from a base of 1.0 attack damage and 4.0 attack speed, so the
        // expected values are the final ones.
        assertEquals(damage, 1.0 + modifiers.attackDamage(), 1e-6);
        assertEquals(speed, 4.0 + modifiers.attackSpeed(), 1e-6);
    }

    @Test
    void behaviorSetsFinalAttackDamageAndSpeedEachOnItsOwn() {
        WeaponBehaviors.load(new StringReader("{'" + SWORD + "': {attackDamage: 7.5, attackSpeed: 1.2}, '" + AXE + "': {attackSpeed: 0.5}}"));
        assertAttributes(8.0, 1.2, SWORD); // 7.5 - 1 - 3 rounds to a parameter of 4
        // The axe entry sets only speed, so its damage is the axe's own 3.0.
        assertAttributes(3.0, 0.5, AXE);
        WeaponBehaviors.load(new StringReader("{'" + AXE + "': {attackDamage: 7.5}}"));
        // The axe keeps 7.5 exactly, where the sword's 7.5 came out as 8.0.
        assertAttributes(7.5, 1.0, AXE);
        // The new map has no sword entry, so the sword is back at 4.0 and 1.6.
        assertAttributes(4.0, 1.6, SWORD);
    }

    @Test
    void durabilityEnchantabilityAndTooltipLineComeFromMaterialAndId() {
        List<class_2561> tooltip = new ArrayList<>();
        item(AXE).method_7851(stack, null, tooltip, null);
        // The line is a translation key built from tooltip., the mod id and the item's path.
        assertEquals("[translation{key='tooltip.treasure_of_the_millionaire.millionaire_axe'}]", tooltip.toString());
        // 1561 and 10 match class_1834.field_8930, the sword's material, and 250 and 14 match
        // field_8923, the axe's; the first stack is the sword in hand.
        assertEquals(List.of(1561, 10, 250, 14), List.of(stack.method_7936(), item(SWORD).method_7837(),
                new class_1799(item(AXE)).method_7936(), item(AXE).method_7837()));
    }

    @Test
    void hitRunsOnlyInServerWorlds() {
        swordTriggers("HIT: {actions: [{type: APPLY_EFFECT, effect: 'minecraft:darkness', target: other}]}");
        hit();
        assertTrue(target.method_6059(class_1294.field_38092));
        // A world made with true has field_9236 set, so the same hit on it applies no effect.
        class_1937 client = new class_1937(true, registries) {};
        class_1309 clientTarget = new class_1309(client) {};
        class_1657 clientPlayer = new class_1657(client) {};
        stack.method_7909().method_7873(stack, clientTarget, clientPlayer);
        assertFalse(clientTarget.method_6059(class_1294.field_38092));
    }

    @Test
    void tickSelectedRunsOnIntervalTicksAndOnceForBothHands() {
        // The actions aimed at the other do nothing, since a tick has no other.
        swordTriggers("TICK_SELECTED: {actions: [{type: SELF_DAMAGE, amount: 1, intervalTicks: 20},"
                + " {type: EXTRA_DAMAGE, amount: 5}, {type: FREEZE, target: other}]}");
        class_3222 offhandOnly = new class_3222(world);
        hold(offhandOnly, class_1268.field_5810, SWORD);
        class_3222 bothHands = new class_3222(world);
        hold(bothHands, class_1268.field_5808, SWORD);
        hold(bothHands, class_1268.field_5810, SWORD);
        List.of(player, offhandOnly, bothHands).forEach(world::method_8649);
        for (int tick = 0; tick < 45; tick++) world.method_18765(() -> true);
        // All three lose 2 health: the sword in the offhand alone triggers, and a sword in both
        // hands still runs once per interval, not twice.
        assertEquals(List.of(18.0f, 18.0f, 18.0f), List.of(player.method_6032(), offhandOnly.method_6032(), bothHands.method_6032()));
    }

    @Test
    void damageActions() {
        swordTriggers("HIT: {actions: [{type: EXTRA_DAMAGE, amount: 3}, {type: EXTRA_DAMAGE, randomInt: {min: 4}},"
                + " {type: SET_SELF_HEALTH, health: 10}, {type: SELF_DAMAGE, amount: 3}, {type: HEAL_SELF, amount: 1}]}");
        // The target loses 3, then 4 from a range with only min 4, landing at 13, with the mod's
        // damage source and the player as attacker; the player is set to 10, loses 3 and heals 1,
        // ending at 8.
        hit();
        assertEquals(List.of(13.0f, "treasure_of_the_millionaire.extra_damage", player, 8.0f),
                List.of(target.method_6032(), target.method_6081().method_5525(), target.method_6081().method_5529(), player.method_6032()));

        // The platform class loader does not see the mod's resources, so this world's registries
        // lack the mod's entry and the extra damage is recorded as generic.
        class_1309 elsewhere = new class_1309(new class_3218(class_5455.loadDataPacks(ClassLoader.getPlatformClassLoader()))) {};
        stack.method_7909().method_7873(stack, elsewhere, player);
        assertEquals("generic", elsewhere.method_6081().method_5525());
    }

    @Test
    void effectsByIdSkipUnknownAndMalformedIds() { // an unknown target means self here
        player.method_6092(new class_1293(class_1294.field_38092, 100, 0));
        swordTriggers("HIT: {actions: [{type: APPLY_EFFECT, effect: 'minecraft:slowness', target: other, duration: 60, amplifier: 1},"
                + " {type: REMOVE_EFFECT, effect: 'minecraft:darkness'}, {type: APPLY_EFFECT, effect: 'minecraft:nope'},"
                + " {type: APPLY_EFFECT, effect: 'Bad Id!'}, {type: APPLY_EFFECT, effect: 'minecraft:glowing', target: nobody}]}");
        hit();
        assertEquals("[minecraft:slowness x 2, Duration: 60]", target.method_6088().values().toString());
        // The player's darkness was removed, the unknown and malformed ids applied nothing, and
        // glowing landed on the player at the default 20 ticks and amplifier 0.
        assertEquals("[minecraft:glowing x 1, Duration: 20]", player.method_6088().values().toString());
    }

    @Test
    void particlesAndSoundScaleWithTheLastAmount() {
        swordTriggers("HIT: {actions: [{type: EXTRA_DAMAGE, amount: 3}, {type: PARTICLES, particles: 'minecraft:nope'},"
                + " {type: PARTICLES, particles: 'minecraft:smoke', count: 4, countScale: {perAmount: 2}, speedScale: {base: 0.5, perAmount: 0.1}},"
                + " {type: SOUND, sound: 'minecraft:entity.player.attack.crit', pitchScale: {perAmount: 0.5, max: 2}}]}");
        hit();
        // The unknown particle id is skipped, so only the smoke entry is recorded.
        assertEquals(1, world.spawnedParticles.size());
        var particles = world.spawnedParticles.get(0);
        assertEquals(List.of("minecraft:smoke", 10, 0.8), List.of(particles.effect().toString(), particles.count(), particles.speed()));
        assertEquals("minecraft:entity.player.attack.crit 2.0", world.sounds.get(0).sound() + " " + world.sounds.get(0).pitch());

        // A client world has no spawnedParticles list; there the 10 particles arrive as one
        // method_8406 call each.
        class_1937 client = new class_1937(true, registries) {};
        WeaponRuntime.execute(client, SWORD, TriggerType.HIT, stack, player, target);
        assertEquals(10, client.particles.size());
    }

    @Test
    void lightningLandsOnTheBlockCentreAndFreezeSetsFrozenTicks() { // an unknown target means other here
        target.method_24203(1.3, 64.0, -2.7);
        swordTriggers("HIT: {actions: [{type: LIGHTNING, x: 1}, {type: FREEZE, target: nobody, duration: 100}]}");
        hit();
        // The target is in block 1, 64, -3, whose centre 1.5, 64.0, -2.5 plus x: 1 gives 2.5; y
        // stays at the block's floor.
        assertEquals("class_1538(2.5, 64.0, -2.5)", world.entities.get(0).toString());
        assertEquals(100, target.method_32312());
    }

    @Test
    void chanceAndDurabilityCost() {
        swordTriggers("HIT: {chance: 0, durabilityCost: 2, actions: [{type: SELF_DAMAGE, amount: 1}]}");
        hit();
        // With chance 0 neither the action nor the durability cost applies.
        assertEquals(List.of(20.0f, 0), List.of(player.method_6032(), stack.method_7919()));
        swordTriggers("HIT: {chance: 1, durabilityCost: 2, actions: [{type: SELF_DAMAGE, amount: 1}]}");
        hit();
        hit();
        // Two hits at chance 1 cost 1 health and 2 durability each.
        assertEquals(List.of(18.0f, 4), List.of(player.method_6032(), stack.method_7919()));
    }

    @Test
    void swingThatRemovesDarknessRunsOnlyWithDarkness() {
        // Calls WeaponRuntime directly with a null other, as the mixin does on a server swing.
        Runnable swing = () -> WeaponRuntime.execute(world, SWORD, TriggerType.SWING, stack, player, null);
        swordTriggers("SWING: {actions: [{type: REMOVE_EFFECT, effect: 'minecraft:darkness'}, {type: SELF_DAMAGE, amount: 1}]}");
        swing.run();
        player.method_6092(new class_1293(class_1294.field_38092, 100, 0));
        // The first swing found no darkness, and the self-damage after the removal did not run.
        assertEquals(20.0f, player.method_6032());
        swing.run();
        // With darkness present, the swing removes it and then costs 1 health.
        assertEquals(List.of(19.0f, false), List.of(player.method_6032(), player.method_6059(class_1294.field_38092)));
        swordTriggers("SWING: {actions: [{type: SELF_DAMAGE, amount: 1}]}");
        // Without the removal action the self-damage runs on every swing.
        swing.run();
        assertEquals(18.0f, player.method_6032());
    }
}
