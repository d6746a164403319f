package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for the game's entity: something at a point in a world. */
public class Entity {
    private static int nextId;

    private final int entityId = nextId++;
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean field_70128_L;

    /**
     * The world is ignored here; the game's Entity stores it as its world.
     */
    public Entity(World world) {
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177957_d(field_70165_t, field_70163_u, field_70161_v);
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_X() {
        field_70128_L = true;
    }
}
