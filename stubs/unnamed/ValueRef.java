// Stand-in for the Kotlin coroutines' object reference of a flow operator: the last key seen, UNSET before the first.
package unnamed;

public class ValueRef {
    public static final Object UNSET = new Object();
    public Object value = UNSET;
}
