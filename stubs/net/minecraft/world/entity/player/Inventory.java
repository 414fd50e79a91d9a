// Minecraft stand-in: 41 slots, hotbar 0-8, main 9-35, armour 36-39, offhand 40.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    private final ItemStack[] items = new ItemStack[41];
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    /**
     * Here a slot outside 0-40 throws, whereas the game's Inventory returns an empty stack.
     */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public int getFreeSlot() {
        for (int i = 0; i < 36; i++) {
            if (items[i].isEmpty()) return i;
        }
        return -1;
    }
}
