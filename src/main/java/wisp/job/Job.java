package wisp.job;

import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import wisp.task.ITaskMaster;

/**
 * An object representing a job.  It's recommended to create one job object then sending it off with duplicate calls to job sites.
 *
 */
public class Job<T> {

    /**
     * Key for this job in its owner's job list; invalidate() looks the job up by this value.
     */
    final long id;
    final JobOwner owner;
    final JobType type;

    final RayTraceResult target;

    ITaskMaster taskMaster;

    T payload;
    /**
     * Cleared only by JobOwner.invalidate, and only if the owner still holds this id.
     */
    boolean valid = true;

    //used in the case of deliveries so filled job knows to go to the seal
    Job linkedJob=null;

    public Job(long id, JobOwner owner, JobType type) {
        this.id = id;
        this.owner = owner;
        this.type = type;
        // target the centre of the face the seal is placed on
        target = new RayTraceResult(new Vec3d(owner.location.pos).func_72441_c(.5+.5* owner.location.face.func_82601_c(),
                .5+.5* owner.location.face.func_96559_d(),.5+.5* owner.location.face.func_82599_e()), owner.location.face, owner.location.pos);
    }

    /**
     * Creates a job with a custom target.
     */
    public Job(long id, JobOwner owner, JobType type, RayTraceResult target){
        this.id = id;
        this.owner = owner;
        this.type = type;
        this.target = target;
    }

    /**
     * A job counts as reserved while a task master is set; setting null frees it.
     */
    public boolean isReserved(){
        return taskMaster != null;
    }

    public ITaskMaster getTaskMaster() {
        return taskMaster;
    }

    public void setTaskMaster(ITaskMaster taskMaster) {
        this.taskMaster = taskMaster;
    }

    public JobOwner getOwner() {
        return owner;
    }

    public JobType getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public RayTraceResult getTarget() {
        return target;
    }

    public Job getLinkedJob() {
        return linkedJob;
    }

    public void setLinkedJob(Job linkedJob) {
        this.linkedJob = linkedJob;
    }

    /**
     * Called to withdraw this job from its owner.
     */
    public void invalidate() {
        // Goes through the owner so removal and clearing valid happen together; an id the owner
        // lacks changes nothing.
        owner.invalidate(id);
    }

    public boolean isValid(){
        return valid;
    }
}
