// Stand-in of Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public final List<SpawnedParticles> spawnedParticles = new ArrayList<>();

    public class_3218(class_5455 registryManager) {
        super(false, registryManager);
    }

    /** Returns how many players the particles were sent to. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        spawnedParticles.add(new SpawnedParticles(effect, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        return (int) entities.stream().filter(class_3222.class::isInstance).count();
    }

    /** One game tick: the time advances, then every entity in the world ticks. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        List.copyOf(entities).forEach(class_1297::method_5773);
    }

    public record SpawnedParticles(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {}
}
