package unnamed;

/** The name the rule loaders build an ExampleRuleInfo under. */
public class PronunciationInfo extends ExampleRuleInfo {
    public PronunciationInfo(String text, int start, int length, String soundType) {
        super(text, start, length, soundType);
    }
}
