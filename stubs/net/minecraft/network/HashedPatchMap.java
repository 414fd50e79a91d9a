// Minecraft stand-in.
package net.minecraft.network;

public class HashedPatchMap {

    public interface HashGenerator {
        int apply(Object component);
    }
}
