/*
 * Lets a job worker report its position and world and be offered jobs.
 */
package wisp.task;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import wisp.job.Job;

public interface ITaskMaster {
    BlockPos getPosition();

    World getWorld();

    boolean offerJob(Job job);
}
