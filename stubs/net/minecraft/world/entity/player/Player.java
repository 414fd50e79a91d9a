// Minecraft stand-in: a player at the origin, facing north.
package net.minecraft.world.entity.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player {

    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();
    public final Set<String> effects = new HashSet<>();
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Ignores its argument and gives slot 40, unlike Minecraft, which returns the slot asked for.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(40);
    }

    public BlockPos blockPosition() {
        return new BlockPos(0, 0, 0);
    }

    public Direction getDirection() {
        return Direction.NORTH;
    }

    public boolean hasEffect(String id) {
        return effects.contains(id);
    }
}
