// Stand-in for a renamed holder of one value (an activity, a listener, an effect chain) that can be cleared.
package unnamed;

public class IntentHolder {
    public Object value;

    public IntentHolder(Object value) {
        this.value = value;
    }
}
