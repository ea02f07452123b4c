package unnamed;

/**
 * Single-method callback, usable as a lambda. The argument is untyped.
 */
public interface ViewClickListener {
    void invoke(Object v);
}
