/*
 * Blocks right-click equipping of an armor piece when the armor slot it would go into is locked,
 * by answering FAIL at the start of the client's item-use handling so the normal use is skipped.
 */
package com.evvavik.slotlock.mixin;

import com.evvavik.slotlock.SlotLockManager;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public abstract class ClientPlayerInteractionManagerMixin {

    @Inject(at = @At("HEAD"), method = "useItem", cancellable = true)
    private void slotlock$preventEquipToLockedSlot(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        if (!(player instanceof LocalPlayer)) return;

        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty()) return;

        EquipmentSlot targetSlot = player.getEquipmentSlotForItem(held);
        // Items that belong in a hand or any non-armor slot pass through unchanged.
        if (targetSlot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) return;

        // Armor slot indexes 0 to 3 map onto inventory indexes 36 to 39, so a chestplate, which
        // has index 2, is checked against index 38.
        int inventoryIndex = 36 + targetSlot.getIndex();

        if (SlotLockManager.getInstance().isLocked(inventoryIndex)) {
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
