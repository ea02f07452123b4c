// Stand-in for ML Kit's model type enum (renamed); translation models are the only type used.
package unnamed;

public enum ModelType {
    TRANSLATE
}
