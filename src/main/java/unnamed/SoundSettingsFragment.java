package unnamed;

/** Settings screen for the speech rate; its reset button puts the rate back to normal. */
public class SoundSettingsFragment extends BaseFragment3 {
    public final SoundSettings settings = new SoundSettings();
}
