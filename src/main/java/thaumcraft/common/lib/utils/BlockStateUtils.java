package thaumcraft.common.lib.utils;

import net.minecraft.util.EnumFacing;

/**
 * Reads block metadata: the low three bits hold the facing index, and bit 8 set means disabled.
 */
public class BlockStateUtils {
    public static EnumFacing getFacing(int meta) {
        return EnumFacing.func_82600_a(meta & 7);
    }

    public static boolean isEnabled(int meta) {
        return (meta & 8) == 0;
    }
}
