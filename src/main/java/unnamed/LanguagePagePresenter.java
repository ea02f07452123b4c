package unnamed;

/** The language page of the onboarding choices: its list of choices (LabeledCode rows). */
public class LanguagePagePresenter {
    public OptionAdapter adapter;
}
