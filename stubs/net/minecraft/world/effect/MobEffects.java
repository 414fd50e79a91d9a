// Minecraft stand-in.
package net.minecraft.world.effect;

public class MobEffects {

    /**
     * Plain strings here; Minecraft's are effect holders.
     */
    public static final String REGENERATION = "regeneration";
    public static final String ABSORPTION = "absorption";
    public static final String FIRE_RESISTANCE = "fire_resistance";
}
