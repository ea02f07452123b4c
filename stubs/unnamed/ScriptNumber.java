// Stand-in for Tag Manager's script number value.
package unnamed;

public final class ScriptNumber extends ScriptValue {
    public final double value;

    public ScriptNumber(double value) {
        this.value = value;
    }
}
