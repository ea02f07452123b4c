package unnamed;

/**
 * Base of the games where the answer is written or put together piece by piece (listen and write
 * a word or a phrase, make phrases): the input mode from the settings (0 letter chips, 1 system
 * keyboard) and the count of wrong answers and attempts of the round.
 */
public abstract class BaseWriteFragment extends TranslationQuizFragment {
    public UserSettings gameSettings;
    public int inputMode;
    public boolean pendingStart = true;
    public int wrongAnswers;
    public int wrongAttempts;
}
