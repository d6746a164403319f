/*
 * Offers a single delivery job when an item handler exists at the seal's position and face, and
 * inserts a job's payload there. The payload is replaced by whatever did not fit, so a job is
 * finished only once nothing is left over.
 */
package wisp.seal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import thaumcraft.api.ThaumcraftInvHelper;

import wisp.job.Job;
import wisp.job.JobOwner;
import wisp.job.JobType;

public class SealStore implements IJobSeal<ItemStack> {

    @Override
    public List<Job<ItemStack>> offerJobs(World world, JobOwner owner) {
        ArrayList<Job<ItemStack>> out=new ArrayList<>();
        if (ThaumcraftInvHelper.getItemHandlerAt(world,owner.getLocation().pos,owner.getLocation().face) != null)
            // A fixed id: the owner offers no second delivery while this one is held.
            out.add(new Job<>(0, owner, JobType.DELIVER));

        return out;
    }

    @Override
    public boolean performJob(Job<ItemStack> job) {
        // Requires the job to be reserved, since the world is taken from its taskmaster.
        job.setPayload(ThaumcraftInvHelper.insertStackAt(job.getTaskMaster().getWorld(),
                    job.getOwner().getLocation().pos,job.getOwner().getLocation().face,
                    job.getPayload(), false));
        return job.getPayload().func_190926_b();
    }

    @Override
    public boolean isJobValid(Job<ItemStack> job) {
        // Also reads the world through the taskmaster, so the same precondition holds here.
        return  ThaumcraftInvHelper.hasRoomForSome(job.getTaskMaster().getWorld(),
                job.getOwner().getLocation().pos,job.getOwner().getLocation().face,job.getPayload());
    }
}
