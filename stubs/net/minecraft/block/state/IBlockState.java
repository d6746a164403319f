package net.minecraft.block.state;

import net.minecraft.block.Block;

/** Stand-in for the game's block state: a block with its metadata. */
public class IBlockState {
    public final Block block;
    public final int meta;

    public IBlockState(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }
}
