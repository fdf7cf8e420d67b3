// Stand-in for Minecraft's network connection: one a player; SimpleChannel knows which one has a client.
package net.minecraft.network;

public class Connection {
}
