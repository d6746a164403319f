package thaumcraft.api;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Reaches the inventory of the block at a position through its item capability.
 */
public class ThaumcraftInvHelper {

    public static IItemHandler getItemHandlerAt(World world, BlockPos pos, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        return tile != null && tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side)
                ? tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side)
                : null;
    }

    /**
     * @return what did not fit: all of the stack where there is no inventory
     */
    public static ItemStack insertStackAt(World world, BlockPos pos, EnumFacing side, ItemStack stack, boolean simulate) {
        IItemHandler handler = getItemHandlerAt(world, pos, side);
        for (int slot = 0; handler != null && slot < handler.getSlots() && !stack.func_190926_b(); slot++)
            stack = handler.insertItem(slot, stack, simulate);
        return stack;
    }

    /**
     * True when part of the stack would fit; with no stack yet, when there is an empty slot.
     */
    public static boolean hasRoomForSome(World world, BlockPos pos, EnumFacing side, ItemStack stack) {
        IItemHandler handler = getItemHandlerAt(world, pos, side);
        for (int slot = 0; handler != null && slot < handler.getSlots(); slot++)
            if (handler.getStackInSlot(slot).func_190926_b()
                    || stack != null && handler.insertItem(slot, stack, true).func_190916_E() < stack.func_190916_E())
                return true;
        return false;
    }
}
