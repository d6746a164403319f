package wisp;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import thaumcraft.common.tiles.TileThaumcraftInventory;

import wisp.job.Job;
import wisp.task.ITaskMaster;

/**
 * Reports its own block position as its location. Holds one job at a time and performs it on its
 * server ticks until the delivery is complete.
 */
public class TileTaskMaster extends TileThaumcraftInventory implements ITaskMaster, ITickable {

    private Job job;

    public TileTaskMaster(final int slots) {
        super(slots);
    }

    @Override
    public BlockPos getPosition() {
        return this.func_174877_v();
    }

    @Override
    public World getWorld() {
        return this.func_145831_w();
    }

    @Override
    public boolean offerJob(Job job) {
        if (this.job != null) return false;
        this.job = job;
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_73660_a() {
        if (job == null || this.field_145850_b.field_72995_K) return;
        // The delivery's payload stays null until its linked fetch job has been performed.
        if (job.getPayload() == null) {
            Job fetch = job.getLinkedJob();
            job.setPayload(fetch.getOwner().getSeal().performJob(fetch) ? fetch.getPayload() : ItemStack.field_190927_a);
        }
        // What the inventory cannot take stays as the payload for the next tick.
        if (((ItemStack) job.getPayload()).func_190926_b() || job.getOwner().getSeal().performJob(job)) {
            job.invalidate();
            job = null;
        }
    }
}
