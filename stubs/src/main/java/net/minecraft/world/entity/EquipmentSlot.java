// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Minecraft also has BODY and SADDLE slots.
     */
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public Type getType() { return ordinal() < 2 ? Type.HAND : Type.HUMANOID_ARMOR; }

    public int getIndex() { return ordinal() < 2 ? ordinal() : ordinal() - 2; }

    public enum Type { HAND, HUMANOID_ARMOR }
}
