// Stand-in for the engine handle that an ML Kit translator (MlKitTranslator) holds and closes (renamed
// TranslatorHandle).
package unnamed;

public interface TranslatorHandle {
    void close();
}
