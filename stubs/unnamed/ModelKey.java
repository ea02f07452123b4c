// Stand-in for ML Kit translate's model key: the language pair a translation model serves.
package unnamed;

import java.util.Objects;

public final class ModelKey {
    public final String sourceLanguage;
    public final String targetLanguage;

    private ModelKey(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static ModelKey of(String sourceLanguage, String targetLanguage) {
        return new ModelKey(sourceLanguage, targetLanguage);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && Objects.equals(sourceLanguage, ((ModelKey) o).sourceLanguage)
                && Objects.equals(targetLanguage, ((ModelKey) o).targetLanguage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceLanguage, targetLanguage);
    }

    @Override
    public String toString() {
        return sourceLanguage + "_" + targetLanguage;
    }
}
