package thaumcraft.api.crafting;

/**
 * Something that takes stability points, such as from a stabilizer in front of it.
 */
public interface IStabilizable {
    enum EnumStability {
        VERY_STABLE, STABLE, UNSTABLE, VERY_UNSTABLE
    }

    EnumStability getStability();

    void addStability(int points);
}
