package unnamed;

/** Helpers of the quiz games about their game kind. */
public final class QuizUtils {
    private QuizUtils() {
    }

    /**
     * Whether the game kind shows its pictures animated (every kind but 10, as the phrase games' image viewers
     * also animate for every kind but 10): the listen-and-choose game then loops through its items' animations.
     */
    public static boolean isPrimal(int gameKind) {
        return gameKind != 10;
    }
}
