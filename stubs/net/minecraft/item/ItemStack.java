package net.minecraft.item;

/** Stand-in for the game's stack of items: an item and a count. */
public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count);
    }

    /**
     * Compares item and count only; the game's also compares damage and tags.
     */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a.func_190926_b() ? b.func_190926_b() : !b.func_190926_b() && a.item == b.item && a.count == b.count;
    }
}
