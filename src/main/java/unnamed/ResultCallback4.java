package unnamed;

/**
 * A callback that hands back a result.
 */
public interface ResultCallback4 {

    /**
     * Called back with a single result.
     *
     * @param object The result.
     */
    void onResult(Object object);
}
