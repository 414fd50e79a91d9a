/*
 * Runs the mod's tick through client start-up with slot=item arguments and compares the packets
 * sent after the offhand totem pops: a spare totem from the main inventory, from the hotbar, or
 * via a borrowed hotbar slot, plus runs that send nothing.
 */
package lantevel.autototem.mixin;

import static org.junit.Assert.assertEquals;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.HashedStack;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.inventory.ClickType;

import org.junit.Test;

public class TotemMixinTest {

    private static final Packet<?> SWAP = new ServerboundPlayerActionPacket(
            ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND, new BlockPos(0, 0, 0), Direction.NORTH);

    /**
     * Each run installs a new player, so the list holds only that run's packets.
     */
    private static List<Packet<?>> run(String... args) throws Exception {
        Main.main(args);
        return Minecraft.getInstance().player.connection.sent;
    }

    private static Packet<?> select(int slot) {
        return new ServerboundSetCarriedItemPacket(slot);
    }

    /**
     * Ids 0 and an empty carried stack match what the menu gives, and record equality lets
     * assertEquals compare them.
     */
    private static Packet<?> click(int slot, int button) {
        return new ServerboundContainerClickPacket(0, 0, (short) slot, (byte) button, ClickType.SWAP,
                new Int2ObjectOpenHashMap<>(), new HashedStack("air", 0));
    }

    @Test
    public void mainInventoryTotemGoesFirstThroughFreeHotbarSlot() throws Exception {
        // Slot 20 maps to menu slot 9 + (20 + 27) % 36 = 20; button 1 is the first empty hotbar
        // slot, even with a totem already at 3.
        assertEquals(List.of(click(20, 1), select(1), SWAP, select(0)),
                run("0=stone", "3=totem_of_undying", "20=totem_of_undying"));
        // With 27 menu slots ahead, the same slot becomes 27 + 11 = 38.
        assertEquals(List.of(click(38, 1), select(1), SWAP, select(0)), run("open=27", "0=stone", "20=totem_of_undying"));
    }

    @Test
    public void hotbarTotemIsSelectedOnlyWhenNeeded() throws Exception {
        // Held slot 5 is restored after selecting 3; when 3 is already held, only the swap is
        // sent.
        assertEquals(List.of(select(3), SWAP, select(5)), run("selected=5", "3=totem_of_undying"));
        assertEquals(List.of(SWAP), run("selected=3", "3=totem_of_undying"));
    }

    @Test
    public void fullHotbarBorrowsSlotAfterSelectedAndGivesItBack() throws Exception {
        // With slot 8 held, the borrowed slot wraps to 0; slot 30 maps to 9 + 57 % 36 = 30, and
        // the second click returns slot 0's item.
        assertEquals(List.of(click(30, 0), select(0), SWAP, click(30, 0), select(8)),
                run("0=a", "1=a", "2=a", "3=a", "4=a", "5=a", "6=a", "7=a", "8=a", "selected=8", "30=totem_of_undying"));
    }

    @Test
    public void nothingIsSentWithoutSpareTotemOrWhenDisabled() throws Exception {
        assertEquals(List.of(), run());
        Path file = Path.of("config", "autototem-client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "autototemEnabled = false\n");
        try {
            assertEquals(List.of(), run("20=totem_of_undying"));
        } finally {
            Files.delete(file);
        }
        // Three packets here show the flag reads true again once the file is gone.
        assertEquals(3, run("3=totem_of_undying").size());
    }
}
