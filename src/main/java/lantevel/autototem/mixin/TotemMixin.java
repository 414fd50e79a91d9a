/*
 * Runs at the end of every client render tick to refill the offhand with a spare totem after one
 * is used up. A totem pop is detected as the tick on which totem effects first appear while the
 * offhand held a totem on the previous tick. A spare is then looked up, storage before hotbar, and
 * a series of serverbound packets that moves it to the offhand is queued. The queue and two
 * last-tick flags are the only state shared between ticks, and the queue is drained one packet per
 * tick.
 */
package lantevel.autototem.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.HashedPatchMap;
import net.minecraft.network.HashedStack;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lantevel.autototem.Autototem;
import lantevel.autototem.Config;

@OnlyIn(Dist.CLIENT)
@Mixin(GameRenderer.class)
public class TotemMixin {

    /**
     * FIFO list of packets, filled by autototem$enqueueRestockPackets and drained from the front
     * by autototem$tick; one restock adds between one and five packets.
     */
    @Unique
    private final List<Packet<?>> autototem$packetsToSend = new ArrayList<>();
    /**
     * Value of hasEffects from the previous tick, used to detect the tick on which effects first
     * appear.
     */
    @Unique
    private boolean autototem$hadTotemEffectsLastTick = false;
    @Unique
    private boolean autototem$hadOffhandTotemLastTick = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void autototem$tick(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        // Send at most one queued packet per tick
        if (!autototem$packetsToSend.isEmpty()) {
            ClientPacketListener connection = mc.getConnection();
            if (connection != null) {
                Packet<?> packet = autototem$packetsToSend.remove(0);
                connection.send(packet);
            }
        }

        // These early returns also skip the flag updates below, so the flags keep their last
        // values until ticking resumes.
        if (player == null || mc.isPaused()) return;

        if (!Config.isAutototemEnabled()) return;

        boolean hasEffects = Autototem.ClientEvents.hasTotemEffectSet(player);
        boolean hadOffhandTotem = !player.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty()
                && player.getItemBySlot(EquipmentSlot.OFFHAND).is(Items.TOTEM_OF_UNDYING);

        // Example: tick N-1 had no effects and a totem in the offhand, tick N has effects, so a
        // pop is handled. The previous-tick offhand check is needed because a used totem has
        // already left the offhand by tick N.
        if (hasEffects && !autototem$hadTotemEffectsLastTick && autototem$hadOffhandTotemLastTick) {
            autototem$onTotemPop(player);
        }

        // Updated only after the check above, so that the check always compares against the
        // previous tick.
        autototem$hadTotemEffectsLastTick = hasEffects;
        autototem$hadOffhandTotemLastTick = hadOffhandTotem;
    }

    @Unique
    private void autototem$onTotemPop(Player player) {
        Inventory inv = player.getInventory();
        int spareSlot = autototem$findTotemSlot(inv);
        // -1 means no totem anywhere in the inventory, so nothing is queued.
        if (spareSlot == -1) return;
        autototem$enqueueRestockPackets(player, spareSlot);
    }

    @Unique
    private int autototem$findTotemSlot(Inventory inv) {
        // Indices from 9 upward are searched first, so the hotbar (0 to 8) is used only when no
        // other slot holds a totem.
        for (int i = 9; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.is(Items.TOTEM_OF_UNDYING)) {
                return i;
            }
        }
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.is(Items.TOTEM_OF_UNDYING)) {
                return i;
            }
        }
        return -1;
    }

    @Unique
    private void autototem$enqueueRestockPackets(Player player, int slot) {
        Minecraft mc = Minecraft.getInstance();
        ClientPacketListener connection = mc.getConnection();
        if (connection == null) return;

        AbstractContainerMenu menu = player.containerMenu;
        int containerId = menu.containerId;

        // Packets are queued and sent one per tick
        if (slot < 9) {
            int currentHotbar = player.getInventory().getSelectedSlot();
            if (currentHotbar != slot) {
                autototem$packetsToSend.add(new ServerboundSetCarriedItemPacket(slot));
            }
            autototem$packetsToSend.add(new ServerboundPlayerActionPacket(
                    ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND,
                    player.blockPosition(), player.getDirection()));
            if (currentHotbar != slot) {
                autototem$packetsToSend.add(new ServerboundSetCarriedItemPacket(currentHotbar));
            }
        } else {
            // Only a free slot inside the hotbar range 0 to 8 is usable; otherwise the slot after
            // the selected one is borrowed, for example selected 8 gives 0.
            int emptyHotbar = player.getInventory().getFreeSlot();
            boolean useTemporaryHotbarSlot = false;
            int targetHotbarSlot;
            if (emptyHotbar >= 0 && emptyHotbar < 9) {
                targetHotbarSlot = emptyHotbar;
            } else {
                int selected = player.getInventory().getSelectedSlot();
                targetHotbarSlot = (selected + 1) % 9;
                useTemporaryHotbarSlot = true;
            }

            Int2ObjectMap<HashedStack> changedFirst = new Int2ObjectOpenHashMap<>();
            // Maps the inventory index to the open menu's slot index, falling back to the
            // inventory index itself.
            int menuSlot = menu.findSlot(player.getInventory(), slot).orElse(slot);
            HashedPatchMap.HashGenerator hashGenerator = patch -> patch.hashCode();

            // SWAP click moves the totem from its storage slot into the target hotbar slot.
            autototem$packetsToSend.add(new ServerboundContainerClickPacket(
                    containerId,
                    menu.getStateId(),
                    (short) menuSlot,
                    (byte) targetHotbarSlot,
                    ClickType.SWAP,
                    changedFirst,
                    HashedStack.create(ItemStack.EMPTY, hashGenerator)));

            autototem$packetsToSend.add(new ServerboundSetCarriedItemPacket(targetHotbarSlot));
            autototem$packetsToSend.add(new ServerboundPlayerActionPacket(
                    ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND,
                    player.blockPosition(), player.getDirection()));

            // Repeats the same swap so the borrowed hotbar slot gets its original item back.
            if (useTemporaryHotbarSlot) {
                Int2ObjectMap<HashedStack> changedSecond = new Int2ObjectOpenHashMap<>();
                autototem$packetsToSend.add(new ServerboundContainerClickPacket(
                        containerId,
                        menu.getStateId(),
                        (short) menuSlot,
                        (byte) targetHotbarSlot,
                        ClickType.SWAP,
                        changedSecond,
                        HashedStack.create(ItemStack.EMPTY, hashGenerator)));
            }
            // Reselects the slot that was selected when the packets were queued.
            autototem$packetsToSend.add(new ServerboundSetCarriedItemPacket(player.getInventory().getSelectedSlot()));
        }
    }
}
