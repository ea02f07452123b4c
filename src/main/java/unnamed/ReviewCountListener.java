package unnamed;

/**
 * Told what a ReviewCountTask loaded (every mode but 9, which pushes counts to the review tab).
 */
public interface ReviewCountListener {
    void onResult(ReviewResult result);
}
