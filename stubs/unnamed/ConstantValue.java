// Stand-in for the renamed constant script value: a value that always evaluates to what it holds.
package unnamed;

public class ConstantValue extends Value {
    public final Object constant;

    public ConstantValue(Object constant) {
        this.constant = constant;
    }

    @Override
    public Object unwrap() {
        return constant;
    }

    // The script's false.
    public static final ConstantValue FALSE = new ConstantValue(Boolean.FALSE);
}
