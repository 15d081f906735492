// Stand-in for Minecraft's AbstractContainerScreen: it counts the clicks that reach its menu.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.inventory.*;

public class AbstractContainerScreen {
    public final List<Slot> slots = new ArrayList<>();
    public int clicks;
    private Slot hoveredSlot;

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY) {
        hoveredSlot = null;
        for (Slot slot : slots) {
            if (slot.x <= mouseX && mouseX < slot.x + 16 && slot.y <= mouseY && mouseY < slot.y + 16) hoveredSlot = slot;
            extractSlot(context, slot, mouseX, mouseY);
        }
    }

    /**
     * Draws nothing here; Minecraft draws the slot's item.
     */
    protected void extractSlot(GuiGraphicsExtractor context, Slot slot, int mouseX, int mouseY) {}

    /**
     * Always false here; Minecraft handles keys such as Escape.
     */
    public boolean keyPressed(KeyEvent event) { return false; }

    public void slotClicked(Slot slot, int slotId, int button, ContainerInput input) { clicks++; }
}
