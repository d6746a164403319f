package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/** Stand-in for the game's aim at a block side or at an entity. */
public class RayTraceResult {
    public final Vec3d field_72307_f;
    public final Entity field_72308_g;

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        field_72307_f = hitVec;
        field_72308_g = null;
    }

    public RayTraceResult(Entity entity) {
        field_72307_f = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        field_72308_g = entity;
    }
}
