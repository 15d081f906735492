// Stand-in for Minecraft's game client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public LocalPlayer player;
    public AbstractContainerScreen screen;

    public Minecraft() throws Exception {
        instance = this;
        // Runs the mods' client entrypoints; in the game, Fabric Loader runs them, not this
        // constructor.
        FabricLoader.getInstance().startClient();
    }

    public static Minecraft getInstance() { return instance; }

    public void keyPress(int key) {
        if (screen == null || !screen.keyPressed(new KeyEvent(key))) KeyMapping.click(key);
    }

    public void tick() {
        if (player != null) handleKeybinds();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
    }

    private void handleKeybinds() {
        var inventory = player.getInventory();
        // Swaps locally; Minecraft instead sends the swap to the server.
        while (options.keySwapOffhand.consumeClick()) {
            var offhand = inventory.getItem(40);
            inventory.setItem(40, inventory.getItem(inventory.getSelectedSlot()));
            inventory.setItem(inventory.getSelectedSlot(), offhand);
        }
    }
}
