package unnamed;

/** The level page of the onboarding choices: its list of choices (FieldEntry rows). */
public class LevelPagePresenter {
    public OptionAdapter adapter;
}
