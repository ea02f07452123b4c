package unnamed;

/**
 * Allows getting and setting a value.
 */
public interface ValueAccessor {

    void setValue(Object object);

    Object getValue();

}
