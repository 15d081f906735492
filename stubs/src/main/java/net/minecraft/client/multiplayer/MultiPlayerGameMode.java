// Stand-in for Minecraft's MultiPlayerGameMode: an item use just succeeds.
package net.minecraft.client.multiplayer;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public InteractionResult useItem(Player player, InteractionHand hand) { return InteractionResult.SUCCESS; }
}
