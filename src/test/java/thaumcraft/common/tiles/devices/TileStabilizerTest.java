/*
 * Checks the stabilizer tile. Each test places one at (10, 64, 10) with chosen metadata and
 * energy, and sets stabilizable tiles or entities along the same row. It then ticks the stabilizer
 * and reads the points given, the energy left, the block events and update packets the world
 * records, and the wisps drawn on a client world. The wisp list of FXDispatcher.INSTANCE is static
 * and shared, so it is cleared before every test.
 */
package thaumcraft.common.tiles.devices;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import host.StabilizableTile;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import thaumcraft.api.crafting.IStabilizable;
import thaumcraft.client.fx.FXDispatcher;

public class TileStabilizerTest {
    /**
     * EAST is facing index 5 in the low three bits; DISABLED is bit 8, which BlockStateUtils reads
     * as switched off.
     */
    static final int EAST = 5, DISABLED = 8;

    World world = new World(false);
    TileStabilizer stabilizer;

    /**
     * Placed at y=64.5 and z=10.5, in the stabilizer's row, so x alone sets its distance; the
     * constructor adds it to the world itself.
     */
    static class StabilizableEntity extends Entity implements IStabilizable {
        final EnumStability level;
        int points;

        StabilizableEntity(World world, double x, EnumStability level) {
            super(world);
            func_70107_b(x, 64.5, 10.5);
            this.level = level;
            world.func_72838_d(this);
        }

        public EnumStability getStability() {
            return level;
        }

        public void addStability(int points) {
            this.points += points;
        }
    }

    static <T extends TileEntity> T place(World world, int x, int meta, T tile) {
        world.func_175656_a(new BlockPos(x, 64, 10), new IBlockState(new Block(), meta));
        world.func_175690_a(new BlockPos(x, 64, 10), tile);
        return tile;
    }

    TileStabilizer stabilizer(int meta, int energy) {
        stabilizer = place(world, 10, meta, new TileStabilizer());
        stabilizer.receiveEnergy(energy, false);
        return stabilizer;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) stabilizer.func_73660_a();
    }

    @Before
    public void clearWisps() {
        FXDispatcher.INSTANCE.wisps.clear();
    }

    @Test
    public void paysForStabilityOfTheFirstStabilizableInFront() {
        stabilizer(EAST, 250);
        StabilizableTile target = place(world, 13, 0, new StabilizableTile());
        tick(5);
        // With 250 energy and a target three blocks east, five ticks leave the target with 2
        // points and 50 energy in store, so 200 paid for 2 points. The world holds one block
        // event, with id 2 and param 2.
        assertEquals(2, target.points);
        assertEquals(50, stabilizer.getEnergyStored());
        assertEquals(1, world.blockEvents.size());
        assertEquals(2, world.blockEvents.get(0).id);
        assertEquals(2, world.blockEvents.get(0).param);
    }

    @Test
    public void takesEnergyOnEverySideButTheFrontUpToItsRoom() {
        stabilizer(EAST, 950);
        for (EnumFacing side : EnumFacing.values())
            assertEquals(side != EnumFacing.EAST, stabilizer.hasCapability(CapabilityEnergy.ENERGY, side));
        assertNull(stabilizer.getCapability(CapabilityEnergy.ENERGY, EnumFacing.EAST));
        IEnergyStorage storage = stabilizer.getCapability(CapabilityEnergy.ENERGY, null);
        // With 950 stored, only 50 of the 200 offered are taken, reaching 1000, and extraction
        // yields nothing.
        assertEquals(50, storage.receiveEnergy(200, false));
        assertEquals(1000, storage.getEnergyStored());
        assertEquals(0, storage.extractEnergy(100, false));
    }

    @Test
    public void anEntityComesBeforeATile() {
        stabilizer(EAST, 100);
        StabilizableEntity entity = new StabilizableEntity(world, 12.5, IStabilizable.EnumStability.UNSTABLE);
        StabilizableTile tile = place(world, 11, 0, new StabilizableTile());
        tick(5);
        // The entity at x=12.5 gets the one point that 100 energy pays for, although the tile at
        // x=11 is nearer.
        assertEquals(1, entity.points);
        assertEquals(0, tile.points);
        assertEquals(1, world.blockEvents.get(0).param);
    }

    @Test
    public void aVeryStableFirstEntityEndsTheEntitySearchButNotTheTileScan() {
        stabilizer(EAST, 100);
        new StabilizableEntity(world, 11.5, IStabilizable.EnumStability.VERY_STABLE);
        StabilizableEntity second = new StabilizableEntity(world, 12.5, IStabilizable.EnumStability.UNSTABLE);
        StabilizableTile tile = place(world, 14, 0, new StabilizableTile());
        tick(5);
        // The VERY_STABLE entity comes first, so the UNSTABLE one behind it gets nothing, while
        // the tile at x=14 still gets its point.
        assertEquals(0, second.points);
        assertEquals(1, tile.points);
    }

    @Test
    public void aDisabledStabilizerDoesNothing() {
        stabilizer(EAST | DISABLED, 250);
        StabilizableTile target = place(world, 13, 0, new StabilizableTile());
        tick(20);
        assertEquals(0, target.points);
        assertEquals(250, stabilizer.getEnergyStored());
    }

    @Test
    public void withNothingToStabilizeKeepsTheEnergyAndWaits20Ticks() {
        stabilizer(EAST, 250);
        tick(5);
        assertEquals(250, stabilizer.getEnergyStored());
        StabilizableTile target = place(world, 13, 0, new StabilizableTile());
        // Finding no target keeps all 250 energy; a target placed afterwards gets nothing through
        // 19 more ticks and 2 points on the 20th.
        tick(19);
        assertEquals(0, target.points);
        tick(1);
        assertEquals(2, target.points);
    }

    @Test
    public void theClientDrawsTwoWispsPerPoint() {
        World client = new World(true);
        TileStabilizer tile = place(client, 10, EAST, new TileStabilizer());
        // Event id 3 with param 2 is handled and draws 6 wisps; id 0 is refused and draws none.
        assertTrue(tile.func_145842_c(3, 2));
        assertEquals(6, FXDispatcher.INSTANCE.wisps.size());
        assertFalse(tile.func_145842_c(0, 2));
        assertEquals(6, FXDispatcher.INSTANCE.wisps.size());
    }

    @Test
    public void theEnergySurvivesSaveAndLoadAndReachesTheClient() {
        stabilizer(EAST, 250);
        TileStabilizer loaded = new TileStabilizer();
        loaded.func_145839_a(stabilizer.func_189515_b(new NBTTagCompound()));
        assertEquals(250, loaded.getEnergyStored());

        place(world, 13, 0, new StabilizableTile());
        tick(5);
        TileStabilizer client = place(new World(true), 10, EAST, new TileStabilizer());
        // The first update packet the server world recorded carries the 50 energy left after
        // paying; onDataPacket hands it to readSyncNBT through TileThaumcraft.
        client.onDataPacket(null, world.updatePackets.get(0));
        assertEquals(50, client.getEnergyStored());
    }
}
