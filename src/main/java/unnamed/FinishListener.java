package unnamed;

// Told once when a loading step has finished.
public interface FinishListener {
    void onFinished();
}
