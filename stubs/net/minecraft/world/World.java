package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Stand-in for the game's world: its blocks, tiles and entities. What the server would send to
 * clients (block events, tile update packets) is kept in lists for a caller to hand on.
 */
public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<BlockEvent> blockEvents = new ArrayList<>();
    public final List<SPacketUpdateTileEntity> updatePackets = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    /**
     * Always stores and returns true, unlike Minecraft, which rejects out-of-world positions.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        return true;
    }

    /**
     * Unset positions give null here; Minecraft returns air.
     */
    public IBlockState func_180495_p(BlockPos pos) {
        return states.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public boolean func_72838_d(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        // Only each entity's position is tested, not its bounding box.
        for (Entity e : entities)
            if (type.isInstance(e) && e.func_70089_S() && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v))
                found.add(type.cast(e));
        return found;
    }

    /**
     * Runs the tile's event at once, where Minecraft queues it.
     */
    public void func_175641_c(BlockPos pos, Block block, int id, int param) {
        TileEntity tile = tiles.get(pos);
        if (tile != null) tile.func_145842_c(id, param);
        blockEvents.add(new BlockEvent(id, param));
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        SPacketUpdateTileEntity packet = tiles.containsKey(pos) ? tiles.get(pos).func_189518_D_() : null;
        if (packet != null) updatePackets.add(packet);
    }

    public static class BlockEvent {
        public final int id, param;

        BlockEvent(int id, int param) {
            this.id = id;
            this.param = param;
        }
    }
}
