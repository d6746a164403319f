package thaumcraft.common.tiles;

import net.minecraftforge.items.ItemStackHandler;

/**
 * A tile holding a fixed number of item slots.
 */
public class TileThaumcraftInventory extends TileThaumcraft {
    protected final ItemStackHandler inventory;

    public TileThaumcraftInventory(int slots) {
        inventory = new ItemStackHandler(slots);
    }
}
