package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

/** Stand-in for the game's tile entity: a block's data, placed in a world at a position. */
public class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public int func_145832_p() {
        return field_145850_b.func_180495_p(field_174879_c).meta;
    }

    public Block func_145838_q() {
        return field_145850_b.func_180495_p(field_174879_c).block;
    }

    /** The stand-in keeps no chunks to mark for saving. */
    public void func_70296_d() {
    }

    public boolean func_145842_c(int id, int param) {
        return false;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }

    /**
     * Reads nothing here, unlike the game's, which restores the position from the tag.
     */
    public void func_145839_a(NBTTagCompound nbt) {
    }

    /**
     * Writes nothing here; the game's adds the tile's id and position.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        return nbt;
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }
}
