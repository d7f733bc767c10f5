/*
 * Gson fills these fields by name from one element of a trigger's actions array, setting private
 * ones by reflection; boxed types keep an absent key apart from zero, and each accessor returns it
 * as an empty Optional.
 */
package ch.renrivex.totm.weapon;

import java.util.Optional;

/**
 * One configured action; every field but type is optional, and WeaponRuntime gives the defaults.
 */
public class WeaponAction {
    public ActionType type;
    /**
     * In WeaponTest, SELF_DAMAGE 1 with an interval of 20 takes 2 health over 45 ticks of holding.
     */
    public Integer intervalTicks;
    public String effect;
    /**
     * WeaponTest uses other for the hit entity; an unrecognized value acts on the holder for
     * APPLY_EFFECT but on the other for FREEZE.
     */
    private String target, particles, sound;
    private Double amount, speed, offsetX, offsetY, offsetZ, spreadX, spreadY, spreadZ, x, y, z, health;
    /**
     * Left out, WeaponTest sees a 20-tick effect at amplifier 0, printed x 1; amplifier 1 prints x
     * 2, and a FREEZE duration becomes the frozen ticks.
     */
    private Integer duration, amplifier, count;
    private Float volume, pitch;
    private RandomInt randomInt;
    private CountScale countScale;
    private SpeedScale speedScale;
    private PitchScale pitchScale;

    public Optional<String> effect() { return Optional.ofNullable(effect); }
    public Optional<String> target() { return Optional.ofNullable(target); }
    public Optional<Double> amount() { return Optional.ofNullable(amount); }
    public Optional<RandomInt> randomInt() { return Optional.ofNullable(randomInt); }
    public Optional<Integer> duration() { return Optional.ofNullable(duration); }
    public Optional<Integer> amplifier() { return Optional.ofNullable(amplifier); }
    public Optional<String> particles() { return Optional.ofNullable(particles); }
    public Optional<Integer> count() { return Optional.ofNullable(count); }
    public Optional<Double> speed() { return Optional.ofNullable(speed); }
    public Optional<Double> offsetX() { return Optional.ofNullable(offsetX); }
    public Optional<Double> offsetY() { return Optional.ofNullable(offsetY); }
    public Optional<Double> offsetZ() { return Optional.ofNullable(offsetZ); }
    public Optional<Double> spreadX() { return Optional.ofNullable(spreadX); }
    public Optional<Double> spreadY() { return Optional.ofNullable(spreadY); }
    public Optional<Double> spreadZ() { return Optional.ofNullable(spreadZ); }
    public Optional<CountScale> countScale() { return Optional.ofNullable(countScale); }
    public Optional<SpeedScale> speedScale() { return Optional.ofNullable(speedScale); }
    public Optional<String> sound() { return Optional.ofNullable(sound); }
    public Optional<Float> volume() { return Optional.ofNullable(volume); }
    public Optional<Float> pitch() { return Optional.ofNullable(pitch); }
    public Optional<PitchScale> pitchScale() { return Optional.ofNullable(pitchScale); }
    public Optional<Double> x() { return Optional.ofNullable(x); }
    public Optional<Double> y() { return Optional.ofNullable(y); }
    public Optional<Double> z() { return Optional.ofNullable(z); }
    public Optional<Double> health() { return Optional.ofNullable(health); }

    /** Uniform whole amount from min to max. */
    public static class RandomInt {
        public Integer min, max;
    }

    /** base + perAmount * the last resolved amount, clamped to min and max; likewise below. */
    public static class CountScale {
        /**
         * In WeaponTest, count 4 with {perAmount: 2} after an amount of 3 gives 10, that is 4 + 2
         * * 3, so count takes the place of a missing base.
         */
        public Double base, perAmount;
        public Integer min, max;
    }

    public static class SpeedScale {
        /**
         * {base: 0.5, perAmount: 0.1} after an amount of 3 gives 0.5 + 0.3 = 0.8 in WeaponTest.
         */
        public Double base, perAmount, min, max;
    }

    public static class PitchScale {
        /**
         * {perAmount: 0.5, max: 2} after an amount of 3 comes out at the max, 2.0, in WeaponTest.
         */
        public Float base, perAmount, min, max;
    }
}
