// Stand-in for the model file store that an ML Kit translator (MlKitTranslator) is made with (renamed FileStore).
package unnamed;

public interface FileStore {
}
