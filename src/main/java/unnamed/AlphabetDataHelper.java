package unnamed;

/** Another name of TypeTag (its alphabet data helpers: media info, word translations, letters). */
public class AlphabetDataHelper extends TypeTag {
    public AlphabetDataHelper(byte kind) {
        super(kind);
    }
}
