package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's item handler over an array of slots, each stacking up to 64 of one item. */
public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int slots) {
        stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot];
        // Matches item only; Forge also compares damage and tags.
        if (stack.func_190926_b() || !held.func_190926_b() && held.func_77973_b() != stack.func_77973_b()) return stack;
        // Caps at 64, ignoring the item's own maximum, unlike Forge.
        int fit = Math.min(stack.func_190916_E(), 64 - held.func_190916_E());
        if (fit <= 0) return stack;
        if (!simulate) stacks[slot] = new ItemStack(stack.func_77973_b(), held.func_190916_E() + fit);
        return fit == stack.func_190916_E() ? ItemStack.field_190927_a : new ItemStack(stack.func_77973_b(), stack.func_190916_E() - fit);
    }
}
