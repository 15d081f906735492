// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;

public class Inventory extends Container {
    private int selected;

    public Inventory() { super(41); }

    public int getSelectedSlot() { return selected; }

    /**
     * Any slot is accepted here; Minecraft rejects non-hotbar slots.
     */
    public void setSelectedSlot(int slot) { selected = slot; }
}
