// Minecraft stand-in: the mixin's target.
package net.minecraft.client.renderer;

public class GameRenderer {
}
