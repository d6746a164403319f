package wisp.job;

import java.util.HashMap;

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

    public void refreshJobs(){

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
