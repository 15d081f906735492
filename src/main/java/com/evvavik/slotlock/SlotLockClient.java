/*
 * Registers a lock-toggle key in the inventory key category and loads the saved lock state when
 * the client starts. On every client tick it toggles the lock on the selected hotbar slot for each
 * press made while no screen is open. Presses made inside a container screen are handled by the
 * screen mixin instead.
 */
package com.evvavik.slotlock;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class SlotLockClient implements ClientModInitializer {
    public static final KeyMapping LOCK_KEY =
            KeyMappingHelper.registerKeyMapping(new KeyMapping(
                    "key.slotlock.toggle",
                    InputConstants.Type.KEYSYM,
                    342, // GLFW_KEY_LEFT_ALT
                    KeyMapping.Category.INVENTORY
            ));

    @Override
    public void onInitializeClient() {
        SlotLockManager.getInstance().load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press queued this tick, and each one flips the lock again, so two quick
            // presses in one tick cancel out.
            while (LOCK_KEY.consumeClick()) {
                if (client.screen == null && client.player != null) {
                    int selected = client.player.getInventory().getSelectedSlot();
                    SlotLockManager.getInstance().toggle(selected);
                }
            }
        });
    }
}
