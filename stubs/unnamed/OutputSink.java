// Stand-in for a renamed interface: the sink an encoder writes a value to.
package unnamed;

public interface OutputSink {
    // Writes one named value; a sink that takes values overrides this.
    default void writeValue(String name, Object value) {
        throw new UnsupportedOperationException("This sink takes no values: " + name);
    }

    // A value nested too deep is written as a reference: its class and identity.
    default void writeRef(Object value, String name) {
        writeValue(name, value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value)));
    }
}
