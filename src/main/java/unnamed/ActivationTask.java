package unnamed;

/**
 * A posted step that switches its text fader on (TaskRunnable6 kind 6 runs it).
 */
public class ActivationTask {
    public final TextColorFader host;

    public ActivationTask(TextColorFader host) {
        this.host = host;
    }
}
