// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.network.HashedStack;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.ClickType;

/**
 * Unlike the game's packet, this record has no stream codec or handle method.
 */
public record ServerboundContainerClickPacket(int containerId, int stateId, short slotNum, byte buttonNum,
        ClickType clickType, Int2ObjectMap<HashedStack> changedSlots, HashedStack carriedItem)
        implements Packet<Object> {
}
