package wisp.seal;

import java.util.List;

import net.minecraft.world.World;

import wisp.job.Job;
import wisp.job.JobOwner;

/**
 * Seals supporting this interface act as job nodes.
 * <p>
 * These jobs can be:
 * items to move somewhere
 */
public interface IJobSeal<T> {
    /**
     * Generates a list of jobs to put on a job bulletin board
     *
     * @return a list of jobs to put on a bulletin board
     */
    public List<Job<T>> offerJobs(World world, JobOwner owner);

    /**
     * Performs a task, using the payload of the job.
     * <p>
     * source and payload do not match some critical data (eg item too old), will return false without any action
     * performed.
     *
     * @param job the job
     * @return if job is fully completed and does not need to return to owner.
     */
    public boolean performJob(Job<T> job);

    /**
     * Checks if a job is still valid (eg chunk is still loaded, item still exists, inventory has room).
     *
     * @param job job to check
     * @return if job is safe to perform.
     */
    public boolean isJobValid(Job<T> job);

}
