package unnamed;

/**
 * Base of the games where the answer is written or put together piece by piece (listen and write
 * a word or a phrase, make phrases): the input mode from the settings (0 letter chips, 1 system
 * keyboard) and the count of right and wrong steps of the round.
 */
public abstract class BaseWriteFragment extends TranslationQuizFragment {
    public UserSettings gameSettings;
    public int inputMode;
    public boolean pendingStart = true;
    public int wrongAnswers;
    public int wrongAttempts;
    public int rightSteps;

    /** One step of the answer: 1 a right letter or word put in place, -1 a wrong one. */
    public void notifyProgress(int step) {
        if (step > 0) {
            rightSteps += step;
        } else if (step < 0) {
            wrongAttempts++;
        }
    }
}
