package unnamed;

public interface BooleanCallback {
    /**
     * Single-method callback that receives one boolean outcome.
     */
    void onResult(boolean value);
}
