package unnamed;

/**
 * Event bus message that a screen should refresh. type says what changed,
 * e.g. 107 a download finished and 108 it failed, for the row at position of the list of kind
 * levelType (also read as target); value carries a string (a title, an e-mail).
 */
public class RefreshEvent {
    public final int type;
    public int position;
    public int levelType;
    public int target;
    public int status;
    public String value;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public RefreshEvent(int type, int position) {
        this(type);
        this.position = position;
    }

    public RefreshEvent(int type, String value) {
        this(type);
        this.value = value;
    }

    public RefreshEvent(int type, int position, int levelType) {
        this(type, position);
        this.levelType = levelType;
        this.target = levelType;
    }
}
