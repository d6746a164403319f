package wisp.job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.world.World;

import thaumcraft.api.golems.seals.SealPos;

import wisp.seal.IJobSeal;

public class JobOwner{

    final SealPos location;
    final IJobSeal seal;

    HashMap<Long,Job> jobList= new HashMap<>();

    public JobOwner(SealPos pos, IJobSeal seal){
        location=pos;
        this.seal =seal;
    }


    public SealPos getLocation() {
        return location;
    }

    public IJobSeal getSeal() {
        return seal;
    }

    /**
     * Asks the seal for its jobs and keeps those whose id is not held yet.
     * @return the jobs kept
     */
    @SuppressWarnings("unchecked")
    public List<Job> refreshJobs(World world){
        List<Job> fresh = new ArrayList<>();
        for (Job job : (List<Job>) seal.offerJobs(world, this))
            if (jobList.putIfAbsent(job.id, job) == null) fresh.add(job);
        return fresh;
    }

    /**
     * Called to invalidate a job, generally from inside the job.
     * @param id job id
     */
    public void invalidate(long id){
        // Removing before following the link means a cycle of linked jobs stops once an id is
        // already gone.
        Job j = jobList.remove(id);
        if(j != null) {
            j.valid = false;
            if(j.getLinkedJob() != null) j.getLinkedJob().invalidate();
        }
    }

}
