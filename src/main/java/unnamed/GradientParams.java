/*
 * Plain holder of x and y float arrays and an alpha.
 */
package unnamed;

public final class GradientParams {
    public float[] xValues;
    public float[] yValues;
    public float alpha;
}
