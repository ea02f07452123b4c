package unnamed;

public class PulseRunnable {
}
