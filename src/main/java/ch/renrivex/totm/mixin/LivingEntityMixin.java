/*
 * Hooks the head of class_1309.method_6104, which receives the hand, so the trigger runs before
 * the entity's own code; the stack in that hand and its item's registry id go to
 * WeaponRuntime.execute.
 */
package ch.renrivex.totm.mixin;

import ch.renrivex.totm.weapon.TriggerType;
import ch.renrivex.totm.weapon.WeaponRuntime;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fires the SWING trigger of the item in the swinging hand.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Inject(method = "method_6104", at = @At("HEAD"))
    private void totm$onSwingHand(class_1268 hand, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // field_9236 marks a client world, so only the server runs the actions; a swing has no
        // other entity, hence the null.
        if (!self.method_37908().field_9236) {
            class_1799 stack = self.method_5998(hand);
            WeaponRuntime.execute(self.method_37908(), class_7923.field_41178.method_10221(stack.method_7909()), TriggerType.SWING, stack, self, null);
        }
    }
}
