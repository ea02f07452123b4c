package unnamed;

/** Points at the activity that hosts a screen. */
public final class ActivityRef {
    public Object activity;
}
