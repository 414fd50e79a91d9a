// Minecraft stand-in.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {

    public static final ItemStack EMPTY = new ItemStack("air", 0);

    /**
     * Checks only the count here; Minecraft also counts air as empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(String id) {
        return item.equals(id);
    }
}
