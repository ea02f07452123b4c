// Stand-in for a renamed Play services / Firebase internal (FixedFloatHolder); only the members the code calls.
package unnamed;

public class FixedFloatHolder {
    public float arg0;

    public FixedFloatHolder(float arg0) {
        this.arg0 = arg0;
    }
}
