package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Stand-in for the game's block position. */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return new BlockPos(func_177958_n() + facing.func_82601_c(), func_177956_o() + facing.func_96559_d(),
                func_177952_p() + facing.func_82599_e());
    }
}
