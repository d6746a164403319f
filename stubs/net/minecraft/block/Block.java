package net.minecraft.block;

/** Stand-in for the game's block type. */
public class Block {
}
