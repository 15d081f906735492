// Stand-in for Minecraft's main: the start the README describes.
package net.minecraft.client.main;

import com.evvavik.slotlock.SlotLockManager;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        var game = new Minecraft();
        game.player = new LocalPlayer();
        // Arguments are slot numbers here, unlike Minecraft's launch options.
        for (String slot : args) {
            game.player.getInventory().setSelectedSlot(Integer.parseInt(slot));
            game.keyPress(342);
            game.tick();
        }
        for (int slot = 0; slot < 41; slot++) if (SlotLockManager.getInstance().isLocked(slot)) System.out.println("locked: " + slot);
        var context = new GuiGraphicsExtractor(320, 240);
        game.gui.extractItemHotbar(context, null);
        ImageIO.write(context.image, "png", new File("hotbar.png"));
    }
}
