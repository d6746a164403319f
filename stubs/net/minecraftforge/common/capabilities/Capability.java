package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's capability key; each capability is one shared instance. */
public class Capability<T> {
}
