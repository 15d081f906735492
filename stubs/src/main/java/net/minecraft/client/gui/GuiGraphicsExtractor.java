// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class GuiGraphicsExtractor {
    public final BufferedImage image;

    public GuiGraphicsExtractor(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public int guiWidth() { return image.getWidth(); }

    public int guiHeight() { return image.getHeight(); }

    /**
     * Reversed corners draw nothing here, while Minecraft's fill swaps them.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }
}
