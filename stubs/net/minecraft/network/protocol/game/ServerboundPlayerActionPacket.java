// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;

/**
 * A record here; Minecraft's is a class with a sequence number.
 */
public record ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction)
        implements Packet<Object> {

    public enum Action {
        SWAP_ITEM_WITH_OFFHAND
    }
}
