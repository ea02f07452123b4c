package unnamed;

/** Another name that callers use for AppPreferences. */
public abstract class Preferences extends AppPreferences {
}
