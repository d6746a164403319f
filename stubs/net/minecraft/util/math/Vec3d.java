package net.minecraft.util.math;

/** Stand-in for the game's point in space. */
public class Vec3d {
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vec3d(Vec3i pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public Vec3d func_72441_c(double dx, double dy, double dz) {
        return new Vec3d(field_72450_a + dx, field_72448_b + dy, field_72449_c + dz);
    }
}
