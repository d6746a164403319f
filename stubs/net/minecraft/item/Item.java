package net.minecraft.item;

/** Stand-in for the game's item type; items are told apart by identity. */
public class Item {
}
