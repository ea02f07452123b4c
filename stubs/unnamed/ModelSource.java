// Stand-in for ML Kit's model source enum (renamed); the translation models are the only source used.
package unnamed;

public enum ModelSource {
    TRANSLATE;

    /** The value of an unset field. */
    public static ModelSource getDefaultInstance() {
        return TRANSLATE;
    }
}
