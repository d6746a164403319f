package wisp;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.stream.Collectors;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import wisp.job.Job;
import wisp.job.JobOwner;
import wisp.job.JobType;
import wisp.task.ITaskMaster;

/**
 * Keeps deliverable jobs and fetch jobs in separate queues and hands the closest suitable one to a
 * task master.
 */
public class JobProcessor {

    private final int POLL_LIMIT = 50; // Maximum number of jobs polled per request

    LinkedList<Job> jobsQueue = new LinkedList<>();
    LinkedList<Job> fetchQueue = new LinkedList<>();

    LinkedList<JobOwner> jobOwners = new LinkedList<>();

    public void addJobOwner(JobOwner owner) {
        jobOwners.add(owner);
    }

    /**
     * Refreshes each job owner and queues the jobs that are new.
     */
    public void runJobOwners(World world) {
        for (JobOwner owner : jobOwners)
            for (Job job : owner.refreshJobs(world))
                offerJobToQueue(job);
    }

    /**
     * Tries to hand the closest valid job to the given task master
     * @return true if a job was accepted
     */
    public boolean getJobFromQueue(ITaskMaster taskMaster) {
        // Sort the jobs by distance from a Task Master
        sortJobsByDistance(taskMaster.getPosition());

        int attempts = 0;
        LinkedList<Job> newQueue = new LinkedList<>();

        // Refused jobs wait in newQueue until the end, so each is offered once per request.
        while (!jobsQueue.isEmpty()) {
            // Always take the first job
            Job job = jobsQueue.poll();

            // Null or invalid jobs are dropped and not queued again.
            if (job != null && job.isValid()) {
                // A successful offerJob may already have linked a fetch job; if the task master
                // then refuses, that link is released below.
                if (offerJob(taskMaster, job)) {
                    if (taskMaster.offerJob(job)) {
                        while (!newQueue.isEmpty()) {
                            offerJobToQueue(newQueue.poll());
                        }
                        return true;
                    }
                }
                // Release the linked job
                if (job.getLinkedJob() != null) {
                    // check if it can be offered back onto the queue
                    if (!job.getLinkedJob().getOwner().getSeal().isJobValid(job.getLinkedJob()) || !offerJobToQueue(job.getLinkedJob()))
                        job.getLinkedJob().invalidate();

                    job.setLinkedJob(null);
                }
                // check if the job can be offered back onto the queue
                if (!job.getOwner().getSeal().isJobValid(job) || !newQueue.add(job))
                    job.invalidate();
            }
            // No more polls for you
            if (++attempts >= POLL_LIMIT)
                break;
        }

        // Offer the rest of the jobs back to the queue preserving order
        while (!newQueue.isEmpty()) {
            offerJobToQueue(newQueue.poll());
        }

        return false;
    }

    private boolean offerJob(ITaskMaster taskMaster, Job job) {
        // Measured against the squared distance, so 16 blocks means 256.
        int range = 16;
        // Set first: a refused job's validity check reads the world from it.
        job.setTaskMaster(taskMaster);

        // distance from taskmaster to job point
        boolean inRange = taskMaster.getPosition().func_177951_i(job.getOwner().getLocation().pos) <= (range * range);
        if (!inRange)
            return false;

        // Need another entry in the fetchQueue for any delivery job to be valid
        if (job.getType() == JobType.DELIVER) {
            LinkedList<Job> newQueue = new LinkedList<>();
            double maxDist = Double.MAX_VALUE;
            Job subJob = null;

            // Drains the fetch queue, keeping every candidate except the chosen one in its
            // original order.
            while (!fetchQueue.isEmpty()) {
                Job candidate = fetchQueue.poll();

                // distance from taskmaster to job point
                double d1 = taskMaster.getPosition().func_177951_i(candidate.getOwner().getLocation().pos);
                // distance from deliver job to job point
                double d2 = job.getOwner().getLocation().pos.func_177951_i(candidate.getOwner().getLocation().pos);

                // find closest candidate
                if (d1 <= (range * range) && d2 < maxDist) {
                    if (subJob != null)
                        newQueue.add(subJob);
                    subJob = candidate;
                    maxDist = d2;
                } else {
                    newQueue.add(candidate);
                }
            }
            // assign queue back
            fetchQueue = newQueue;

            // A delivery without a fetch job in range cannot be taken.
            if (subJob == null)
                return false;

            job.setLinkedJob(subJob);
        }

        return true;
    }

    /**
     * Used to offer a job back onto a queue for future polling.
     * Such as in the scenario where job verification fails or the job isn't complete
     * @param job Job to offer
     */
    public boolean offerJobToQueue(Job job) {
        // Fetch jobs are only paired with deliveries, never handed out directly.
        if (job.getType() == JobType.FETCH)
            return fetchQueue.offer(job);

        return jobsQueue.offer(job);
    }

    /**
     * Sorts jobs by distance to supplied point
     * @param centrePos position
     */
    private void sortJobsByDistance(BlockPos centrePos) {
        // Both queues are replaced by new lists, sorted by squared distance to the given point.
        jobsQueue = jobsQueue.stream().sorted(new JobDistanceComparator(centrePos)).collect(Collectors.toCollection(LinkedList::new));
        fetchQueue = fetchQueue.stream().sorted(new JobDistanceComparator(centrePos)).collect(Collectors.toCollection(LinkedList::new));
    }

    /**
     * Comparing Jobs by distance to a block pos
     */
    public static class JobDistanceComparator implements Comparator<Job> {

        private BlockPos source;

        public JobDistanceComparator(BlockPos centrePos) {
            source = centrePos;
        }

        @Override
        public int compare(Job t1, Job t2) {
            // Equal jobs compare as 0 without computing a distance.
            if (t1.equals(t2))
                return 0;

            double distA = source.func_177957_d(t1.getTarget().field_72307_f.field_72450_a, t1.getTarget().field_72307_f.field_72448_b, t1.getTarget().field_72307_f.field_72449_c);
            double distB = source.func_177957_d(t2.getTarget().field_72307_f.field_72450_a, t2.getTarget().field_72307_f.field_72448_b, t2.getTarget().field_72307_f.field_72449_c);

            return  distA < distB ? -1 : distA > distB ? 1 : 0;
        }

    }
}
