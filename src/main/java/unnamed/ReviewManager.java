package unnamed;

public class ReviewManager {
    public Object requestReviewFlow() {
        return null;
    }
}
