package unnamed;

public class ToggleRunnable {
}
