package unnamed;

public class FadeInRunnable {
}
