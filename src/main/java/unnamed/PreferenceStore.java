package unnamed;

/** Another name that callers use for AppPreferences. */
public abstract class PreferenceStore extends AppPreferences {
}
