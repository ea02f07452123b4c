package unnamed;

public class ProgressSource extends RuntimeException {
    public ProgressSource() {
    }

    public ProgressSource(String message) {
        super(message);
    }
}
