package thaumcraft.common.tiles;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile whose saved data and client updates both go through readSyncNBT and writeSyncNBT.
 */
public class TileThaumcraft extends TileEntity {

    public void readSyncNBT(NBTTagCompound nbt) {
    }

    public NBTTagCompound writeSyncNBT(NBTTagCompound nbt) {
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readSyncNBT(nbt);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        return writeSyncNBT(super.func_189515_b(nbt));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, -9, writeSyncNBT(new NBTTagCompound()));
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        readSyncNBT(packet.func_148857_g());
    }

    /**
     * Asks the world to send this block's update to the clients; rerender also redraws the block there.
     */
    public void syncTile(boolean rerender) {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, rerender ? 2 : 6);
    }
}
