// Minecraft stand-in: the client, one instance.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return player == null ? null : player.connection;
    }

    /**
     * Always false here, unlike Minecraft, which reports whether the game is paused.
     */
    public boolean isPaused() {
        return false;
    }
}
