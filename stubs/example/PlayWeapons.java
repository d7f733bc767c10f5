// The example: it does the game's part on the stand-in game, and is no part of the mod.
package example;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class PlayWeapons {
    public static void main(String[] args) throws Exception {
        // As Fabric Loader does: read fabric.mod.json, create each main entrypoint and initialize it.
        ClassLoader loader = PlayWeapons.class.getClassLoader();
        var mod = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        // Handles string entries by no-argument constructor only; Fabric Loader also takes object
        // entries with an adapter and value, and static field or method references.
        for (var main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }

        class_5455 registries = class_5455.loadDataPacks(loader);
        for (class_1792 item : class_7923.field_41178) {
            class_3218 world = new class_3218(registries);
            class_3222 player = new class_3222(world);
            class_1309 target = new class_1309(world) {};
            target.method_24203(1.5, 64.0, 0.5);
            world.method_8649(player);
            world.method_8649(target);
            class_1799 stack = new class_1799(item);
            player.method_6122(class_1268.field_5808, stack);

            List<class_2561> tooltip = new ArrayList<>();
            item.method_7851(stack, null, tooltip, null);
            float attackDamage = (float) (1.0 + item.method_7844().attackDamage());
            System.out.printf("== %s%ntooltip %s%nattack damage %.2f, attack speed %.2f, enchantability %d%n", class_7923.field_41178.method_10221(item),
                    tooltip, attackDamage, 4.0 + item.method_7844().attackSpeed(), item.method_7837());

            for (int tick = 0; tick < 40; tick++) world.method_18765(() -> true);
            System.out.println("held for " + world.method_8510() + " ticks: player effects " + player.method_6088().values()
                    + ", health " + player.method_6032() + ", sounds " + world.sounds);

            world.sounds.clear();
            target.method_5643(player.method_48923().method_48830(), attackDamage);
            item.method_7873(stack, target, player);
            System.out.println("after a hit: player health " + player.method_6032() + ", effects " + player.method_6088().values()
                    + "\n  target health " + target.method_6032() + ", effects " + target.method_6088().values()
                    + ", frozen ticks " + target.method_32312() + ", last damage " + target.method_6081().method_5525()
                    + "\n  particles " + world.spawnedParticles + "\n  sounds " + world.sounds
                    + "\n  spawned entities " + world.entities.subList(2, world.entities.size()) + "\n  stack damage " + stack.method_7919());
        }
    }
}
