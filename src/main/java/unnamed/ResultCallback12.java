package unnamed;

/**
 * Single-method callback that hands the outcome over as one ResultValue.
 */
public interface ResultCallback12 {
    void onResult(ResultValue val);
}
