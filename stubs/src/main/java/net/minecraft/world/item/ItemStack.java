// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public record ItemStack(EquipmentSlot equipmentSlot) {
    public static final ItemStack EMPTY = new ItemStack(EquipmentSlot.MAINHAND);

    /**
     * Identity only; Minecraft also treats zero-count stacks as empty.
     */
    public boolean isEmpty() { return this == EMPTY; }
}
