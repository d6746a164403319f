package net.minecraft.network;

/** Stand-in for the game's network connection. */
public class NetworkManager {
}
