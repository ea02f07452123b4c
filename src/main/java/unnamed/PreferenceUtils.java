package unnamed;

/** Another name that callers use for AppPreferences. */
public abstract class PreferenceUtils extends AppPreferences {
}
