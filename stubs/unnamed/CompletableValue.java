// Stand-in for Guava's settable future (renamed) as an already completed value.
package unnamed;

public class CompletableValue {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
