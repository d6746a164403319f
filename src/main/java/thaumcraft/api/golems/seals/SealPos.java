package thaumcraft.api.golems.seals;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Where a seal sits: its block and the face of that block it is placed on.
 */
public class SealPos {
    public final BlockPos pos;
    public final EnumFacing face;

    public SealPos(BlockPos pos, EnumFacing face) {
        this.pos = pos;
        this.face = face;
    }
}
