// Minecraft stand-in: ownSlots slots, then the player's main inventory and hotbar.
package net.minecraft.world.inventory;

import java.util.OptionalInt;

import net.minecraft.world.entity.player.Inventory;

public class AbstractContainerMenu {

    public int containerId;
    public int ownSlots = 9;

    public int getStateId() {
        return 0;
    }

    public OptionalInt findSlot(Inventory inventory, int slot) {
        return slot < 36 ? OptionalInt.of(ownSlots + (slot + 27) % 36) : OptionalInt.empty();
    }
}
