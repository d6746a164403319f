package wisp;

import net.minecraft.util.math.BlockPos;

import thaumcraft.common.tiles.TileThaumcraftInventory;

import wisp.job.Job;
import wisp.task.ITaskMaster;

/**
 * Reports its own block position as its location, and refuses every job it is offered.
 */
public class TileTaskMaster extends TileThaumcraftInventory implements ITaskMaster {

    public TileTaskMaster(final int i) {
        super(i);
    }

    @Override
    public BlockPos getPosition() {
        return this.func_174877_v();
    }

    @Override
    public boolean offerJob(Job job) {
        return false;
    }
}
