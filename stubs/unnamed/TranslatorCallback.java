// Stand-in for the callback that an ML Kit translator (MlKitTranslator) is made with (renamed TranslatorCallback).
package unnamed;

public interface TranslatorCallback {
}
