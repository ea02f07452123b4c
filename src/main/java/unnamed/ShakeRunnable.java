package unnamed;

public class ShakeRunnable {
}
