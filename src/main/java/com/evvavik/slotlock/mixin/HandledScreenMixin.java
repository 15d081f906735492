/*
 * Makes inventory locks visible and binding while a container screen is open. After each slot is
 * drawn, a locked slot gets a faint red tint and a padlock. The lock key toggles the hovered slot.
 * Clicks are cancelled when they would take from, swap into, or shift-click equipment into a
 * locked slot. Lock indexes are the Inventory's own slot numbers, so only slots backed by the
 * player's Inventory are tinted or toggled.
 */
package com.evvavik.slotlock.mixin;

import com.evvavik.slotlock.SlotLockClient;
import com.evvavik.slotlock.SlotLockManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class HandledScreenMixin {
    @Shadow
    private Slot hoveredSlot;

    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void slotlock$renderLockIndicator(GuiGraphicsExtractor context, Slot slot, int mouseX, int mouseY, CallbackInfo ci) {
        // getContainerSlot gives the index inside the Inventory, which is the numbering the
        // manager and the hotbar overlay use, not the menu's slot id.
        if (!(slot.container instanceof Inventory)) return;
        if (!SlotLockManager.getInstance().isLocked(slot.getContainerSlot())) return;

        int x = slot.x;
        int y = slot.y;

        // Alpha 0x18 keeps the tint faint so the item stays readable, and the padlock sits at the
        // slot's lower left: a slot at (8, 18) gets its padlock background over x 8 to 15 and y 27
        // to 34.
        context.fill(x, y, x + 16, y + 16, 0x18FF4444);
        slotlock$drawPadlock(context, x + 1, y + 10);
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void slotlock$onKeyPressed(KeyEvent keyEvent, CallbackInfoReturnable<Boolean> cir) {
        // Returning true marks the key as handled, so the screen does nothing more with it. If no
        // inventory slot is hovered, the key falls through to normal handling.
        if (SlotLockClient.LOCK_KEY.matches(keyEvent)) {
            if (hoveredSlot != null) {
                if (hoveredSlot.container instanceof Inventory) {
                    SlotLockManager.getInstance().toggle(hoveredSlot.getContainerSlot());
                    cir.setReturnValue(true);
                }
            }
        }
    }

    @Inject(method = "slotClicked", at = @At("HEAD"), cancellable = true)
    private void slotlock$blockLockedSlotInteraction(Slot slot, int slotId, int button, ContainerInput actionType, CallbackInfo ci) {
        // A click of any action type on a locked inventory slot is dropped before the menu handles
        // it.
        if (slot != null && slot.container instanceof Inventory) {
            if (SlotLockManager.getInstance().isLocked(slot.getContainerSlot())) {
                ci.cancel();
                return;
            }
        }

        // For a SWAP, the button holds the inventory index of the other end of the swap, a hotbar
        // number or 40 for the offhand. This blocks swapping into a locked hotbar or offhand slot
        // even when the clicked slot is unlocked.
        if (actionType == ContainerInput.SWAP) {
            if (SlotLockManager.getInstance().isLocked(button)) {
                ci.cancel();
                return;
            }
        }

        // Shift-clicking armor or an offhand item can move it straight into its equipment slot, so
        // the destination is worked out from the item and checked: armor maps to 36 plus its slot
        // index, and the offhand maps to 40.
        if (actionType == ContainerInput.QUICK_MOVE) {
            if (slot != null && !slot.getItem().isEmpty()) {
                Player player = Minecraft.getInstance().player;
                if (player != null) {
                    ItemStack stack = slot.getItem();
                    EquipmentSlot equipSlot = player.getEquipmentSlotForItem(stack);

                    if (equipSlot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                        int armorIndex = 36 + equipSlot.getIndex();
                        if (SlotLockManager.getInstance().isLocked(armorIndex)) {
                            ci.cancel();
                            return;
                        }
                    }

                    if (equipSlot == EquipmentSlot.OFFHAND && SlotLockManager.getInstance().isLocked(40)) {
                        ci.cancel();
                    }
                }
            }
        }
    }

    /**
     * Draws a 7 by 7 padlock: a dark translucent square, a three-pixel shackle with one-pixel
     * sides on the top two rows, a 5 by 3 body below it, and a one-pixel keyhole at the body's
     * centre.
     */
    @Unique
    private static void slotlock$drawPadlock(GuiGraphicsExtractor context, int x, int y) {
        int bg = 0x90000000;
        int gold = 0xFFFFD700;
        int body = 0xFFDAA520;
        int hole = 0xFF1A1A1A;

        context.fill(x - 1, y - 1, x + 6, y + 6, bg);
        context.fill(x + 1, y, x + 4, y + 1, gold);
        context.fill(x, y + 1, x + 1, y + 2, gold);
        context.fill(x + 4, y + 1, x + 5, y + 2, gold);
        context.fill(x, y + 2, x + 5, y + 5, body);
        context.fill(x + 2, y + 3, x + 3, y + 4, hole);
    }
}
