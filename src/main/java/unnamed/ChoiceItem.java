package unnamed;

/**
 * One choice in a list of choices: code and the two texts of an onboarding option (selected while the user
 * has picked it), or the id, texts and image of an answer in a game (isWrong once it was answered wrongly).
 */
public final class ChoiceItem {
    public byte code;
    public int id;
    public String label;
    public String subtitle;
    public boolean selected;
    public boolean isWrong;
    public int imageId;

    public ChoiceItem(int code, String label, String subtitle) {
        this.code = (byte) code;
        this.id = code;
        this.label = label;
        this.subtitle = subtitle;
    }
}
