package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's item handler: slots that items are put into. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
