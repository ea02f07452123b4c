package unnamed;

public final class OptionItem {

    public final byte kind;
    public final String value;
    public final String label;
    public boolean checked = false;
    // The lists show value as the title and act on kind as the type.
    public final String title;
    public final int type;

    public OptionItem(int kind, String value, String label) {
        // Stored as a byte, so kinds outside -128..127 wrap.
        this.kind = (byte) kind;
        this.value = value;
        this.label = label;
        this.title = value;
        this.type = this.kind;
    }

    public int icon;
    public String description;

    // A goal choice: its level (kind), icon, title, description and whether it is the current one.
    public OptionItem(int kind, int icon, String title, String description, boolean checked) {
        this(kind, title, description);
        this.icon = icon;
        this.description = description;
        this.checked = checked;
    }

    // A plain choice of a list: its title, and whether it starts selected.
    public OptionItem(String title, boolean checked) {
        this(0, title, title);
        this.checked = checked;
    }
}
