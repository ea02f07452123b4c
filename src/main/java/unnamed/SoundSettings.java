package unnamed;

/** Sound settings of a course: the speech rate (1 is normal speed). */
public final class SoundSettings {
    public float volume = 1f;
}
