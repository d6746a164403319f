package thaumcraft.client.fx;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the client's particle renderer: keeps each wisp's position and motion instead of drawing it. */
public class FXDispatcher {
    public static final FXDispatcher INSTANCE = new FXDispatcher();

    public final List<double[]> wisps = new ArrayList<>();

    public void drawCurlyWisp(double x, double y, double z, double motionX, double motionY, double motionZ,
            float scale, float red, float green, float blue, float alpha, Object follow, int a, int b, int c) {
        wisps.add(new double[] {x, y, z, motionX, motionY, motionZ});
    }
}
