// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : 40);
    }

    /**
     * Taken from the stub stack; Minecraft derives it from the item's components.
     */
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { return stack.equipmentSlot(); }
}
