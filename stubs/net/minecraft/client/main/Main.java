// Minecraft stand-in: the client's start, playing NeoForge's and Mixin's part for 8 ticks.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lantevel.autototem.Autototem;
import lantevel.autototem.mixin.TotemMixin;

public class Main {

    /**
     * Unlike Minecraft's launcher, this builds a fresh player from slot=item, selected= and open=
     * arguments, then calls the mixin tick eight times, popping the offhand totem on the second.
     */
    public static void main(String[] args) throws Exception {
        new Autototem();
        LocalPlayer player = new LocalPlayer();
        Minecraft.getInstance().player = player;
        Inventory inventory = player.getInventory();
        inventory.setItem(40, new ItemStack(Items.TOTEM_OF_UNDYING, 1));
        for (String arg : args) {
            String[] parts = arg.split("=");
            if (parts[0].equals("selected")) {
                inventory.selected = Integer.parseInt(parts[1]);
            } else if (parts[0].equals("open")) {
                player.containerMenu.ownSlots = Integer.parseInt(parts[1]);
            } else {
                inventory.setItem(Integer.parseInt(parts[0]), new ItemStack(parts[1], 1));
            }
        }
        TotemMixin mixin = new TotemMixin();
        Method tick = TotemMixin.class.getDeclaredMethod("autototem$tick", CallbackInfo.class);
        tick.setAccessible(true);
        for (int i = 0; i < 8; i++) {
            if (i == 1) {
                // The totem pops as the server makes it.
                inventory.setItem(40, ItemStack.EMPTY);
                player.effects.addAll(List.of(MobEffects.REGENERATION, MobEffects.ABSORPTION, MobEffects.FIRE_RESISTANCE));
            }
            tick.invoke(mixin, new CallbackInfo("tick", false));
        }
    }
}
