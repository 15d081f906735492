/*
 * Before the client handles its key bindings, drains every pending press of the swap-offhand key
 * when the selected hotbar slot or the offhand slot, index 40, is locked. The normal handling
 * later in the same method then finds no click and starts no swap.
 */
package com.evvavik.slotlock.mixin;

import com.evvavik.slotlock.SlotLockManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftClientMixin {

    @Shadow
    @Final
    public Options options;

    @Shadow
    public LocalPlayer player;

    @Inject(method = "handleKeybinds", at = @At(value = "HEAD"))
    private void slotlock$consumeLockedSwapKey(CallbackInfo ci) {
        if (player == null) return;

        int selected = player.getInventory().getSelectedSlot();
        if (SlotLockManager.getInstance().isLocked(selected) || SlotLockManager.getInstance().isLocked(40)) {
            // The body is empty because consumeClick alone discards each queued press.
            while (options.keySwapOffhand.consumeClick()) {
            }
        }
    }
}
