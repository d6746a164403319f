/*
 * Turns item entities lying in the block beside the seal's face into fetch jobs, one per non-empty
 * stack, each keyed by the entity's id and carrying a copy of that stack. A job counts as valid
 * only while its target entity is alive and still holds an equal stack, and performing it removes
 * the entity.
 */
package wisp.seal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import wisp.job.Job;
import wisp.job.JobOwner;
import wisp.job.JobType;

public class SealPickup implements IJobSeal<ItemStack> {
    @Override
    public List<Job<ItemStack>> offerJobs(World world, JobOwner owner) {
        List<EntityItem> list= findStacksEntities(world, owner);
        ArrayList<Job<ItemStack>> out=new ArrayList<>();
        for (EntityItem ei:list) {
            if(ei.func_92059_d()!=null&&!ei.func_92059_d().func_190926_b()) {
                // Using the entity id as the job id lets JobOwner.refreshJobs skip entities
                // already offered on an earlier refresh.
                Job<ItemStack> job = new Job<>(ei.func_145782_y(), owner, JobType.FETCH,new RayTraceResult(ei));
                // A copy, so a later change to the entity's stack fails the equality check in
                // isJobValid.
                job.setPayload(ei.func_92059_d().func_77946_l());
                out.add(job);
            }
        }

        return out;
    }

    @Override
    public boolean isJobValid(Job<ItemStack> job) {
        return job.getTarget()!=null&&job.getTarget().field_72308_g!=null&&job.getTarget().field_72308_g instanceof EntityItem &&
                job.getTarget().field_72308_g.func_70089_S() &&
                ItemStack.func_77989_b(job.getPayload(),((EntityItem) job.getTarget().field_72308_g).func_92059_d());
    }

    @Override
    public boolean performJob(Job<ItemStack> job) {
        if(isJobValid(job)){
            job.getTarget().field_72308_g.func_70106_X();
            return !job.getPayload().func_190926_b();
        }
        return false;
    }

    private List<EntityItem> findStacksEntities(World world, JobOwner owner) {
        // The search box is the one block offset from the seal's position toward its face.
        return world.func_72872_a(EntityItem.class, new AxisAlignedBB(owner.getLocation().pos.func_177972_a(owner.getLocation().face)));
    }
}
