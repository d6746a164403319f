package net.minecraft.util;

/** Stand-in for the game's interface of what it ticks. */
public interface ITickable {
    void func_73660_a();
}
