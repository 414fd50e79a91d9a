// Minecraft stand-in: the player's own inventory menu, whose state never changes here.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {

    public int containerId;

    public int getStateId() {
        return 0;
    }
}
