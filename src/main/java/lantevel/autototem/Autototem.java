/*
 * Mod entry point: constructing it reads the client config, and a nested helper reports whether a
 * player has regeneration, absorption and fire resistance all at once.
 */
package lantevel.autototem;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.common.Mod;

@Mod(Autototem.MODID)
public class Autototem {

    public static final String MODID = "autototem";

    public Autototem() {
        Config.load();
    }

    public static class ClientEvents {

        public static boolean hasTotemEffectSet(Player player) {
            return player.hasEffect(MobEffects.REGENERATION)
                    && player.hasEffect(MobEffects.ABSORPTION)
                    && player.hasEffect(MobEffects.FIRE_RESISTANCE);
        }
    }
}
