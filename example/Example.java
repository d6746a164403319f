/*
 * Runs two scenes and prints what happened. In the first, a stabilizer facing east is charged and
 * ticked until the server world records a block event. That event's id and param are then handed
 * to a stabilizer in a separate client world, which draws wisps into the shared FXDispatcher. In
 * the second, apples and stones dropped over a pickup seal are carried into a chest under a store
 * seal. Each round lets the seals post jobs, offers the task master a job from the queue, and
 * ticks the task master.
 */
import host.ChestTile;
import host.StabilizableTile;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;

import thaumcraft.api.golems.seals.SealPos;
import thaumcraft.client.fx.FXDispatcher;
import thaumcraft.common.tiles.devices.TileStabilizer;

import wisp.JobProcessor;
import wisp.TileTaskMaster;
import wisp.job.JobOwner;
import wisp.seal.SealPickup;
import wisp.seal.SealStore;

/** Does the game's part: worlds with blocks and items in them, and their ticks. */
public class Example {
    /**
     * Metadata 5: the low three bits give facing index 5, which is EAST in EnumFacing order, and
     * bit 8 is clear, so BlockStateUtils reads the block as enabled.
     */
    static final int EAST_ENABLED = 5;

    /**
     * Sets the block state first, since it carries the metadata the tile later reads back from the
     * world, then adds the tile at the same position.
     */
    static <T extends TileEntity> T place(World world, BlockPos pos, int meta, T tile) {
        world.func_175656_a(pos, new IBlockState(new Block(), meta));
        world.func_175690_a(pos, tile);
        return tile;
    }

    public static void main(String[] args) {
        World server = new World(false);
        BlockPos at = new BlockPos(10, 64, 10);
        TileStabilizer stabilizer = place(server, at, EAST_ENABLED, new TileStabilizer());
        StabilizableTile target = place(server, new BlockPos(13, 64, 10), 0, new StabilizableTile());
        // Any side but the front takes energy, so UP works for a stabilizer facing east.
        stabilizer.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(250, false);
        // Stops at the first tick that records a block event, or after 100 ticks.
        for (int tick = 0; tick < 100 && server.blockEvents.isEmpty(); tick++) stabilizer.func_73660_a();
        World.BlockEvent event = server.blockEvents.get(0);
        System.out.println("target stability: " + target.points + " points, " + target.getStability());
        System.out.println("energy left: " + stabilizer.getEnergyStored());
        System.out.println("block event: id " + event.id + ", param " + event.param);
        World client = new World(true);
        place(client, at, EAST_ENABLED, new TileStabilizer()).func_145842_c(event.id, event.param);
        System.out.println("wisps drawn: " + FXDispatcher.INSTANCE.wisps.size());

        World world = new World(false);
        ChestTile chest = place(world, new BlockPos(0, 64, 0), 0, new ChestTile());
        BlockPos pickupBlock = new BlockPos(4, 64, 0);
        world.func_175656_a(pickupBlock, new IBlockState(new Block(), 0));
        TileTaskMaster taskMaster = place(world, new BlockPos(2, 64, 0), 0, new TileTaskMaster(1));
        Item apple = new Item(), stone = new Item();
        world.func_72838_d(new EntityItem(world, 4.5, 65, 0.5, new ItemStack(apple, 3)));
        world.func_72838_d(new EntityItem(world, 4.3, 65, 0.6, new ItemStack(stone, 5)));
        JobProcessor processor = new JobProcessor();
        processor.addJobOwner(new JobOwner(new SealPos(new BlockPos(0, 64, 0), EnumFacing.UP), new SealStore()));
        processor.addJobOwner(new JobOwner(new SealPos(pickupBlock, EnumFacing.UP), new SealPickup()));
        for (int tick = 0; tick < 10; tick++) {
            processor.runJobOwners(world);
            processor.getJobFromQueue(taskMaster);
            taskMaster.func_73660_a();
        }
        for (int slot = 0; slot < chest.inventory.getSlots(); slot++) {
            ItemStack stack = chest.inventory.getStackInSlot(slot);
            if (!stack.func_190926_b())
                System.out.println("chest slot " + slot + ": " + stack.func_190916_E() + " " + (stack.func_77973_b() == apple ? "apple" : "stone"));
        }
        System.out.println("items left lying: "
                + world.func_72872_a(EntityItem.class, new AxisAlignedBB(-100, 0, -100, 100, 256, 100)).size());
    }
}
