// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/**
 * A record with value equality here, unlike Minecraft's plain class.
 */
public record ServerboundSetCarriedItemPacket(int slot) implements Packet<Object> {
}
