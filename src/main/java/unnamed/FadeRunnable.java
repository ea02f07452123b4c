package unnamed;

public class FadeRunnable {
}
