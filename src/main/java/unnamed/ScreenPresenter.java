package unnamed;

/** The onboarding screen that picks a level code: its list of choices (LabeledCode rows). */
public class ScreenPresenter {
    public OptionAdapter adapter;
}
