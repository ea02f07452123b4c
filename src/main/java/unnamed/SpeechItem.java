package unnamed;

/**
 * One word of a spoken answer (MultiTypeAdapter2 kind 12): the expected text, what was heard, and
 * whether the two matched.
 */
public class SpeechItem {
    public boolean matched;
    public String spoken;
    public String original;
}
