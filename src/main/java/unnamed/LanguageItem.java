package unnamed;

/** A language row of a language choice list. */
public final class LanguageItem {
    public byte id;
    public String name;
    public boolean selected;
}
