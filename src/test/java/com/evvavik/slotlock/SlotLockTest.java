/*
 * Drives the mod through the stub client. Before each test the saved file is deleted and the
 * shared lock set is reloaded empty, a new player is made, and two slots join a fresh screen:
 * player inventory index 9 at x 0 and a 27-slot chest's index 9 at x 20. The client is built only
 * once, because its constructor runs the mod's entrypoints.
 */
package com.evvavik.slotlock;

import com.evvavik.slotlock.mixin.HandledScreenAccessor;
import java.awt.image.BufferedImage;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.inventory.ContainerInput.*;
import static org.junit.jupiter.api.Assertions.*;

class SlotLockTest {
    static final Path SAVED = Path.of("config/slotlock.json");
    static Minecraft game;
    SlotLockManager locks = SlotLockManager.getInstance();
    AbstractContainerScreen screen = new AbstractContainerScreen();
    ItemStack helmet = new ItemStack(HEAD);
    Inventory inventory;
    Slot own, chest;

    @BeforeEach
    void freshState() throws Exception {
        if (game == null) game = new Minecraft();
        Files.deleteIfExists(SAVED);
        locks.load();
        game.screen = null;
        game.player = new LocalPlayer();
        inventory = game.player.getInventory();
        screen.slots.add(own = new Slot(inventory, 9, 0, 0));
        screen.slots.add(chest = new Slot(new Container(27), 9, 20, 0));
    }

    /**
     * keyPress only hands the key to the open screen or queues a click; tick then consumes the
     * queued clicks.
     */
    void press(int key) {
        game.keyPress(key);
        game.tick();
    }

    /**
     * mouseX also sets the hovered slot; -1 hovers none, since no slot starts left of 0.
     */
    BufferedImage draw(int mouseX) {
        GuiGraphicsExtractor context = new GuiGraphicsExtractor(320, 240);
        screen.extractRenderState(context, mouseX, 0);
        game.gui.extractItemHotbar(context, null);
        return context.image;
    }

    /**
     * A slot counts as drawn locked when (x+3, y+13) is exactly 0xFF1A1A1A and (x+15, y) has more
     * red than green.
     */
    static boolean drawnLocked(BufferedImage image, int x, int y) {
        int tint = image.getRGB(x + 15, y);
        return image.getRGB(x + 3, y + 13) == 0xFF1A1A1A && (tint >> 16 & 255) > (tint >> 8 & 255);
    }

    @Test
    void theLockKeyTogglesTheSelectedSlotPerPressWithNoScreen() {
        game.screen = screen;
        press(342);
        game.screen = null;
        game.player = null;
        press(342);
        game.player = new LocalPlayer();
        game.player.getInventory().setSelectedSlot(4);
        press(342);
        // Two clicks queued before one tick must give two toggles, so slot 4 ends locked after
        // three toggles in all.
        game.keyPress(342);
        press(342);
        assertFalse(locks.isLocked(0));
        assertTrue(locks.isLocked(4));
    }

    @Test
    void theLockKeyTogglesAHoveredInventorySlot() {
        draw(0);
        assertFalse(screen.keyPressed(new KeyEvent(65)));
        assertTrue(screen.keyPressed(new KeyEvent(342)));
        // The chest's own index 9 is not toggled, and the key is left unconsumed.
        draw(20);
        assertFalse(screen.keyPressed(new KeyEvent(342)));
        assertTrue(locks.isLocked(9));
        assertSame(chest, ((HandledScreenAccessor) screen).slotlock$getHoveredSlot());
    }

    @Test
    void lockedSlotsAreDrawnLocked() {
        locks.toggle(9);
        locks.toggle(2);
        BufferedImage image = draw(-1);
        assertTrue(drawnLocked(image, 0, 0));
        // This slot shares index 9 with the locked player slot but not its container.
        assertFalse(drawnLocked(image, 20, 0));
        assertTrue(drawnLocked(image, 112, 221));
        assertFalse(drawnLocked(image, 132, 221));
    }

    @Test
    void clicksOnOrIntoALockedSlotAreDropped() {
        inventory.setItem(9, helmet);
        chest.container.setItem(9, new ItemStack(OFFHAND));
        // 39 is 36 plus HEAD's index 3, the armor slot a quick move would fill; a lock on either
        // slot drops the click.
        for (int slot : new int[] {9, 39}) {
            locks.toggle(slot);
            screen.slotClicked(own, 0, 0, QUICK_MOVE);
            locks.toggle(slot);
        }
        locks.toggle(3);
        screen.slotClicked(own, 0, 3, SWAP);
        // The chest item is offhand gear, so the click is dropped until 40 is unlocked again.
        locks.toggle(40);
        screen.slotClicked(chest, 1, 0, QUICK_MOVE);
        assertEquals(0, screen.clicks);
        locks.toggle(40);
        screen.slotClicked(chest, 1, 0, QUICK_MOVE);
        assertEquals(1, screen.clicks);
    }

    @Test
    void armorIsNotEquippedIntoALockedSlot() {
        inventory.setItem(0, helmet);
        locks.toggle(39);
        // The stub useItem always succeeds, so FAIL shows that the lock on 39 stopped the use.
        assertEquals(InteractionResult.FAIL, game.gameMode.useItem(game.player, InteractionHand.MAIN_HAND));
        locks.toggle(39);
        assertEquals(InteractionResult.SUCCESS, game.gameMode.useItem(game.player, InteractionHand.MAIN_HAND));
    }

    @Test
    void theSwapOffhandKeyIsDroppedWhileEitherSlotIsLocked() {
        inventory.setItem(0, helmet);
        for (int slot : new int[] {0, 40}) {
            locks.toggle(slot);
            press(70);
            locks.toggle(slot);
            assertSame(helmet, inventory.getItem(0));
        }
        press(70);
        assertSame(helmet, inventory.getItem(40));
    }

    @Test
    void locksAreSavedAndLoaded() throws Exception {
        locks.toggle(7);
        // load clears first, so 7 survives only because toggle already wrote the file.
        locks.load();
        assertTrue(locks.isLocked(7));
        Files.delete(SAVED);
        locks.load();
        assertFalse(locks.isLocked(7));
    }
}
