// Minecraft stand-in: stands for the server, keeping and printing each packet sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {

    public final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) {
        sent.add(packet);
        System.out.println(packet);
    }
}
