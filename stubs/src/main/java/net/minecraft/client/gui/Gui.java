// Stand-in for Minecraft's Gui (the HUD): it draws nothing of its own.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Gui {
    public void extractItemHotbar(GuiGraphicsExtractor context, DeltaTracker tickCounter) {}
}
