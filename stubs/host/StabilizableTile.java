package host;

import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.crafting.IStabilizable;

/** Stand-in for a block of the world that takes stability: its level rises with the points it gets. */
public class StabilizableTile extends TileEntity implements IStabilizable {
    public int points;

    @Override
    public EnumStability getStability() {
        return points >= 20 ? EnumStability.VERY_STABLE : points >= 10 ? EnumStability.STABLE : EnumStability.UNSTABLE;
    }

    @Override
    public void addStability(int points) {
        this.points += points;
    }
}
