// Minecraft stand-in: items here have no components to hash.
package net.minecraft.network;

import net.minecraft.world.item.ItemStack;

public record HashedStack(String item, int count) {

    public static HashedStack create(ItemStack stack, HashedPatchMap.HashGenerator hashGenerator) {
        return new HashedStack(stack.item(), stack.count());
    }
}
