/*
 * Tile entity that stores Forge energy, taken in on every side but its front, and spends it to
 * raise the stability of one IStabilizable target ahead of it. On every fifth server tick it first
 * searches entities in a box reaching eight blocks out along its facing. If none is found, it
 * checks the tile entities in the eight blocks in a line ahead. On success it spends 100 energy
 * per stability point, marks itself dirty, syncs, and queues a block event whose id and param
 * carry the amount and distance. func_145842_c turns that event into wisp particles on the client.
 */
package thaumcraft.common.tiles.devices;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import thaumcraft.api.crafting.IStabilizable;
import thaumcraft.client.fx.FXDispatcher;
import thaumcraft.common.lib.utils.BlockStateUtils;
import thaumcraft.common.tiles.TileThaumcraft;

public class TileStabilizer extends TileThaumcraft implements ITickable, IEnergyStorage {

    /**
     * Server tick counter; only its value modulo 5 is read, to space attempts five ticks apart.
     */
    private int ticks = 0;
    /**
     * Ticks left before another attempt is allowed; set to 20 after an attempt finds nothing that
     * takes stability.
     */
    private int delay = 0;
    /**
     * Energy per stability point; with a capacity of 1000, at most 10 points go out in one
     * attempt.
     */
    private final int chargeCost = 100;
    protected int energy;

    public TileStabilizer() {
    }

    public void func_73660_a() {
        if (!BlockStateUtils.isEnabled(func_145832_p())) return;
        if (!this.field_145850_b.field_72995_K) {
            ticks++;
            // Requiring at least one full point's worth of energy keeps amount in tryAddStability
            // at 1 or more.
            if (delay <= 0 && ticks % 5 == 0 && energy >= chargeCost)
                tryAddStability();

            if (delay > 0) delay--;
        }
    }

    /**
     * Example: energy 350 gives amount 3; if a target takes it, 300 is spent and 50 stays stored.
     */
    private void tryAddStability() {
        // How many stability points to add
        int amount = energy / chargeCost;
        boolean added = false;
        int distance = 0;
        EnumFacing facing = BlockStateUtils.getFacing(func_145832_p());

        // Check for IStabilizable entity; only the first live one is considered
        List<Entity> targets = this.field_145850_b.func_72872_a(Entity.class, new AxisAlignedBB(
                this.field_174879_c.func_177958_n() - (facing.func_82601_c() < 0 ? 8 : 0),
                this.field_174879_c.func_177956_o() - (facing.func_96559_d() < 0 ? 8 : 0),
                this.field_174879_c.func_177952_p() - (facing.func_82599_e() < 0 ? 8 : 0),
                this.field_174879_c.func_177958_n() + 1 + (facing.func_82601_c() > 0 ? 8 : 0),
                this.field_174879_c.func_177956_o() + 1 + (facing.func_96559_d() > 0 ? 8 : 0),
                this.field_174879_c.func_177952_p() + 1 + (facing.func_82599_e() > 0 ? 8 : 0)));
        // The box is the stabilizer's own block cell grown by 8 only on the side its facing points
        // to, so facing +x spans x to x+9.
        if (targets.size() > 0)
            for (Entity entity : targets)
                if (!entity.field_70128_L && entity instanceof IStabilizable) {
                    if (((IStabilizable) entity).getStability() != IStabilizable.EnumStability.VERY_STABLE) {
                        ((IStabilizable) entity).addStability(amount);
                        added = true;
                        // Whole-block distance to the entity, taken as the truncated square root
                        // of func_174818_b.
                        distance = (int) Math.sqrt(entity.func_174818_b(this.func_174877_v()));
                    }
                    // Breaking here means only the first live IStabilizable entity is tried; if it
                    // is already VERY_STABLE, the search falls through to tiles.
                    break;
                }
        if (!added) {
            // Check for IStabilizable tile in front of the stabilizer
            BlockPos pos = this.func_174877_v().func_177972_a(facing);
            // Scans the positions one to eight blocks ahead; the first IStabilizable tile ends the
            // scan whether or not it took stability, so nothing behind it is reached.
            for (int a = 0; a < 8; a++) {
                TileEntity tile = this.field_145850_b.func_175625_s(pos);
                if (tile != null && tile instanceof IStabilizable) {
                    if (((IStabilizable) tile).getStability() != IStabilizable.EnumStability.VERY_STABLE) {
                        ((IStabilizable) tile).addStability(amount);
                        added = true;
                        // Gives 1 for the adjacent block and 8 for the farthest.
                        distance = a + 1;
                    }
                    break;
                }
                pos = pos.func_177972_a(facing);
            }
        }

        // When nothing took stability, no energy is spent and the next attempt waits 20 ticks.
        if (added) {
            energy -= amount * chargeCost;
            func_70296_d();
            syncTile(false);
            // The event id is amount and the param is distance - 1; func_145842_c draws amount
            // wisp pairs and scales their speed along the facing by param.
            field_145850_b.func_175641_c(field_174879_c, func_145838_q(), amount, distance - 1);
        } else delay = 20;
    }

    @Override
    public boolean func_145842_c(int id, int param) {
        // Id 0 goes to the superclass; this tile's own events always use an id of at least 1.
        if (id == 0) return super.func_145842_c(id, param);
        if (field_145850_b.field_72995_K) {
            EnumFacing facing = BlockStateUtils.getFacing(func_145832_p());
            // One iteration per stability point, each spawning two wisps jittered around a point
            // 1/1.6 block behind the block's centre against the facing.
            for (int a = 0; a < id; a++) {
                double x = func_174877_v().func_177958_n() - facing.func_82601_c() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                double y = func_174877_v().func_177956_o() - facing.func_96559_d() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                double z = func_174877_v().func_177952_p() - facing.func_82599_e() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                FXDispatcher.INSTANCE.drawCurlyWisp(
                        x + (facing.func_82601_c() / 2f),
                        y + (facing.func_96559_d() / 2f),
                        z + (facing.func_82599_e() / 2f),
                        facing.func_82601_c() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.0033f,
                        facing.func_96559_d() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.0033f,
                        facing.func_82599_e() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.0033f,
                        0.5f, 0.75f, 0.5f, 1f, 0.5f, null, 1, 0, a % 3 * 2);

                x = func_174877_v().func_177958_n() - facing.func_82601_c() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                y = func_174877_v().func_177956_o() - facing.func_96559_d() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                z = func_174877_v().func_177952_p() - facing.func_82599_e() / 1.6f + .5f + field_145850_b.field_73012_v.nextGaussian() * 0.025f;
                FXDispatcher.INSTANCE.drawCurlyWisp(
                        x,
                        y,
                        z,
                        facing.func_82601_c() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.002f,
                        facing.func_96559_d() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.002f,
                        facing.func_82599_e() / 25f * param + field_145850_b.field_73012_v.nextGaussian() * 0.002f,
                        0.25f, field_145850_b.field_73012_v.nextFloat(), field_145850_b.field_73012_v.nextFloat(), field_145850_b.field_73012_v.nextFloat(), 0.5f, null, 1, 0, 1 + a % 3 * 2);
            }
        }
        return true;
    }

    @Override
    public void readSyncNBT(NBTTagCompound nbt) {
        // Only energy travels through this NBT; ticks and delay are not included.
        energy = nbt.func_74762_e("energy");
    }

    @Override
    public NBTTagCompound writeSyncNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("energy", energy);
        return nbt;
    }

    @Override
    public boolean hasCapability(@Nonnull final Capability<?> capability, @Nullable final EnumFacing facing) {
        EnumFacing face = BlockStateUtils.getFacing(func_145832_p());
        // Energy is exposed on every side except the front; a null facing differs from the front,
        // so it gets the capability as well.
        return (face != facing && capability == CapabilityEnergy.ENERGY) || super.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getCapability(@Nonnull final Capability<T> capability, @Nullable final EnumFacing facing) {
        EnumFacing face = BlockStateUtils.getFacing(func_145832_p());
        return face != facing && capability == CapabilityEnergy.ENERGY
                ? (T) this
                : super.getCapability(capability, facing);
    }

    protected final int capacity = 1000;
    protected final int maxReceive = 1000;

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // The parameter shadows the field, so this.maxReceive caps each call. Example: energy 800
        // and an offer of 500 accept min(200, 500) = 200.
        int energyReceived = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += energyReceived;
        return energyReceived;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Extraction is refused; stored energy leaves only through tryAddStability.
        return 0;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}
