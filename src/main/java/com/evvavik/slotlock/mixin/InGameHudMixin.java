/*
 * After the normal hotbar is drawn, lays the same faint red tint and padlock used in container
 * screens over each locked hotbar slot, so locks stay visible during play. Hotbar positions 0 to 8
 * are tested directly as inventory indexes.
 */
package com.evvavik.slotlock.mixin;

import com.evvavik.slotlock.SlotLockManager;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class InGameHudMixin {
    @Inject(method = "extractItemHotbar", at = @At("TAIL"))
    private void slotlock$renderHotbarLockIndicators(GuiGraphicsExtractor context, DeltaTracker tickCounter, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        int screenWidth = context.guiWidth();
        int screenHeight = context.guiHeight();

        // The hotbar is 182 pixels wide, centred, and 22 tall at the bottom of the screen, with
        // slots 20 pixels apart and each item inset by 3. On a 320 by 240 GUI, slot 2 lands at
        // itemX 69 + 40 + 3 = 112 and itemY 218 + 3 = 221.
        int hotbarX = (screenWidth / 2) - 91;
        int hotbarY = screenHeight - 22;

        for (int slot = 0; slot < 9; slot++) {
            if (SlotLockManager.getInstance().isLocked(slot)) {
                int itemX = hotbarX + (slot * 20) + 3;
                int itemY = hotbarY + 3;

                context.fill(itemX, itemY, itemX + 16, itemY + 16, 0x18FF4444);
                slotlock$drawPadlock(context, itemX + 1, itemY + 10);
            }
        }
    }

    /**
     * Same drawing as the screen mixin's padlock; change both together so the two icons stay
     * identical.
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
