package unnamed;

/** Where a packs list writes the language the user chose. */
public final class PackTarget {
    public int languageId;
}
