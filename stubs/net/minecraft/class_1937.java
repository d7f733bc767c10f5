// Stand-in of Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public final boolean field_9236;
    private final class_5455 registryManager;
    protected long time;
    /** What the world was given, kept for the example and the tests to read. */
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    protected class_1937(boolean isClient, class_5455 registryManager) {
        this.field_9236 = isClient;
        this.registryManager = registryManager;
    }

    public long method_8510() { return time; }

    public class_5455 method_30349() { return registryManager; }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Records every call; Minecraft's base world shows no particles.
        particles.add(new Particle(effect, x, y, z, velocityX, velocityY, velocityZ));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records; Minecraft plays the sound or sends it to nearby players.
        sounds.add(new Sound(pos, sound, category, volume, pitch));
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public record Particle(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}

    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
}
