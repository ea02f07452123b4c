package unnamed;

/**
 * One row of a more-menu list (OptionsAdapter): the row's action type, its layout (viewType),
 * icon, texts and on/selected state. Language rows also carry the language id and its own name.
 */
public class StoreItemModel {
    // Layouts: 0 dialog, 1 switch row, 2 checkbox, 3 radio button, 8 language
    public int viewType;
    public int screenType;
    public byte type;
    public int iconRes;
    public String label;
    public String description;
    // Text of the row's options button (shown only when set)
    public String actionText;
    public int secondaryActionId;
    public boolean selected;
    public int languageId;
    public String originalTitle;

    public StoreItemModel() {
    }

    /** A row that opens a dialog or a screen. */
    public StoreItemModel(String label, int type, int iconRes, String description) {
        this.viewType = 0;
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.label = label;
        this.description = description;
    }

    /** A row that only describes its action (the favourites options panel's add rows). */
    public StoreItemModel(int type, int iconRes, String description) {
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.description = description;
    }

    /** A radio button row. */
    public StoreItemModel(String label, int type, int iconRes, boolean selected) {
        this.viewType = 3;
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.label = label;
        this.selected = selected;
    }

    /** A switch row with an icon. */
    public StoreItemModel(int type, int iconRes, String label, String description, boolean selected) {
        this.viewType = 2;
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.label = label;
        this.description = description;
        this.selected = selected;
    }

    /** A switch row without an icon. */
    public StoreItemModel(int type, String label, String description, boolean selected) {
        this.viewType = 2;
        this.type = (byte) type;
        this.label = label;
        this.description = description;
        this.selected = selected;
    }

    public StoreItemModel(int type, int viewType, int iconRes, String label) {
        this.viewType = viewType;
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.label = label;
    }
}
