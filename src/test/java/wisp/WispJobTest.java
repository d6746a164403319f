/*
 * Checks the wisp job system with a chest at (0, 64, 0) under a store seal, a task master at (0,
 * 64, 2), and pickup seals added along x as a test needs. run keeps the tick order. runJobOwners
 * lets each seal queue its jobs, getJobFromQueue offers a queued delivery to the task master, and
 * the task master's tick carries the work out. Deliveries wait in jobsQueue and fetches in
 * fetchQueue until a delivery that is taken is linked to a fetch.
 */
package wisp;

import static org.junit.Assert.*;

import org.junit.Test;

import host.ChestTile;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import thaumcraft.api.golems.seals.SealPos;
import wisp.job.Job;
import wisp.job.JobOwner;
import wisp.job.JobType;
import wisp.seal.IJobSeal;
import wisp.seal.SealPickup;
import wisp.seal.SealStore;
import wisp.task.ITaskMaster;

public class WispJobTest {
    World world = new World(false);
    Item apple = new Item(), stone = new Item();
    ChestTile chest = new ChestTile();
    JobProcessor processor = new JobProcessor();
    TileTaskMaster taskMaster = new TileTaskMaster(1);
    JobOwner store;

    /**
     * Counts every job offered and takes none, showing how many queued jobs a single request walks
     * through.
     */
    class RefusingTaskMaster implements ITaskMaster {
        int offers;

        public BlockPos getPosition() {
            return taskMaster.getPosition();
        }

        public World getWorld() {
            return world;
        }

        public boolean offerJob(Job job) {
            offers++;
            return false;
        }
    }

    public WispJobTest() {
        world.func_175690_a(new BlockPos(0, 64, 0), chest);
        world.func_175690_a(new BlockPos(0, 64, 2), taskMaster);
        // Each test starts with the store seal over the chest; running the owners once queues its
        // delivery even with nothing to fetch.
        store = owner(0, new SealStore());
    }

    JobOwner owner(int x, IJobSeal seal) {
        JobOwner owner = new JobOwner(new SealPos(new BlockPos(x, 64, 0), EnumFacing.UP), seal);
        processor.addJobOwner(owner);
        return owner;
    }

    EntityItem drop(int x, ItemStack stack) {
        EntityItem item = new EntityItem(world, x + .5, 65, .5, stack);
        world.func_72838_d(item);
        return item;
    }

    void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            processor.runJobOwners(world);
            processor.getJobFromQueue(taskMaster);
            taskMaster.func_73660_a();
        }
    }

    int inChest(Item item) {
        int count = 0;
        // 27 is the chest's slot count.
        for (int slot = 0; slot < 27; slot++)
            if (chest.inventory.getStackInSlot(slot).func_77973_b() == item) count += chest.inventory.getStackInSlot(slot).func_190916_E();
        return count;
    }

    int lying() {
        return world.func_72872_a(EntityItem.class, new AxisAlignedBB(-50, 0, -50, 50, 256, 50)).size();
    }

    @Test
    public void itemsAtAPickupSealEndUpInTheChestUnderTheStoreSeal() {
        owner(4, new SealPickup());
        drop(4, new ItemStack(apple, 3));
        drop(4, new ItemStack(stone, 5));
        run(5);
        assertEquals(0, lying());
        assertEquals(3, inChest(apple));
        assertEquals(5, inChest(stone));
    }

    @Test
    public void aDeliveryPairsWithTheNearestFetchWithinRangeOfTheTaskMaster() {
        TileTaskMaster west = new TileTaskMaster(1);
        world.func_175690_a(new BlockPos(-14, 64, 0), west);
        JobOwner nearest = owner(-4, new SealPickup());
        owner(-10, new SealPickup());
        owner(3, new SealPickup());
        for (int x : new int[] {-10, -4, 3}) drop(x, new ItemStack(apple, 1));
        processor.runJobOwners(world);
        Job delivery = processor.jobsQueue.peek();
        assertTrue(processor.getJobFromQueue(west));
        // Of the fetches at x=-10, -4 and 3, the delivery taken by the task master at x=-14 is
        // linked to the one at -4; the other two stay queued.
        assertSame(nearest, delivery.getLinkedJob().getOwner());
        assertEquals(2, processor.fetchQueue.size());

        TileTaskMaster far = new TileTaskMaster(1);
        world.func_175690_a(new BlockPos(-20, 64, 0), far);
        processor.offerJobToQueue(new Job<ItemStack>(1, store, JobType.DELIVER));
        // A task master at x=-20 is refused a fresh delivery while the fetches at -10 and 3 are
        // still queued.
        assertFalse(processor.getJobFromQueue(far));
    }

    @Test
    public void aDeliveryWithNoFetchJobWaitsQueuedUntilOneIsThere() {
        processor.runJobOwners(world);
        // With the store seal alone there is a delivery but no fetch, so the request fails and the
        // delivery stays queued until a pickup seal has an item.
        assertFalse(processor.getJobFromQueue(taskMaster));
        assertEquals(1, processor.jobsQueue.size());
        owner(4, new SealPickup());
        drop(4, new ItemStack(apple, 1));
        processor.runJobOwners(world);
        assertTrue(processor.getJobFromQueue(taskMaster));
    }

    @Test
    public void refusedJobsAreOfferedOncePerRequestAndAtMost50ArePolled() {
        owner(4, new SealPickup());
        drop(4, new ItemStack(apple, 1));
        processor.runJobOwners(world);
        RefusingTaskMaster refusing = new RefusingTaskMaster();
        assertFalse(processor.getJobFromQueue(refusing));
        // A refused job is offered once per request and leaves the delivery and the fetch both
        // queued.
        assertEquals(1, refusing.offers);
        assertEquals(1, processor.jobsQueue.size());
        assertEquals(1, processor.fetchQueue.size());

        for (int id = 1; id < 60; id++) processor.offerJobToQueue(new Job<ItemStack>(id, store, JobType.DELIVER));
        refusing.offers = 0;
        processor.getJobFromQueue(refusing);
        // With 60 deliveries queued, one request makes 50 offers and all 60 stay.
        assertEquals(50, refusing.offers);
        assertEquals(60, processor.jobsQueue.size());
    }

    @Test
    public void anInvalidJobIsDropped() {
        processor.runJobOwners(world);
        processor.jobsQueue.peek().invalidate();
        // An invalidated delivery is dropped instead of offered, emptying the queue.
        assertFalse(processor.getJobFromQueue(taskMaster));
        assertTrue(processor.jobsQueue.isEmpty());
    }

    @Test
    public void invalidatingAJobInvalidatesItsLinkedJob() {
        owner(4, new SealPickup());
        drop(4, new ItemStack(apple, 1));
        processor.runJobOwners(world);
        Job delivery = processor.jobsQueue.peek();
        processor.getJobFromQueue(taskMaster);
        delivery.invalidate();
        assertFalse(delivery.isValid());
        // Invalidating a delivery after it was taken also invalidates the fetch linked to it.
        assertFalse(delivery.getLinkedJob().isValid());
    }

    @Test
    public void aPickupJobTurnsInvalidOnceTheItemsStackChanges() {
        JobOwner pickup = owner(4, new SealPickup());
        EntityItem item = drop(4, new ItemStack(apple, 2));
        processor.runJobOwners(world);
        Job fetch = processor.fetchQueue.peek();
        assertTrue(pickup.getSeal().isJobValid(fetch));
        item.func_92058_a(new ItemStack(apple, 3));
        // Replacing the item entity's stack of 2 apples with one of 3 makes the pickup seal judge
        // the fetch invalid.
        assertFalse(pickup.getSeal().isJobValid(fetch));
    }

    @Test
    public void aDeliveryThatDoesNotFitKeepsTheRest() {
        // Slot 0 holds 60 apples and the other 26 slots hold 64 stones, so 4 of the 10 apples fit:
        // slot 0 ends at 64 and 6 stay in the payload.
        for (int slot = 0; slot < 27; slot++) chest.inventory.insertItem(slot, new ItemStack(slot == 0 ? apple : stone, slot == 0 ? 60 : 64), false);
        owner(4, new SealPickup());
        drop(4, new ItemStack(apple, 10));
        processor.runJobOwners(world);
        Job delivery = processor.jobsQueue.peek();
        assertTrue(processor.getJobFromQueue(taskMaster));
        taskMaster.func_73660_a();
        assertEquals(64, inChest(apple));
        assertEquals(0, lying());
        assertEquals(6, ((ItemStack) delivery.getPayload()).func_190916_E());
        assertFalse(taskMaster.offerJob(new Job<ItemStack>(1, store, JobType.DELIVER)));
    }
}
