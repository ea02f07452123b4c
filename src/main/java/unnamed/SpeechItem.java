package unnamed;

public class SpeechItem {
    public boolean matched;

    public Object spoken;

    public Object original;
}
