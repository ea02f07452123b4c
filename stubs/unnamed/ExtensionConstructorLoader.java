// Stand-in for the media player's extension loader (DefaultExtractorsFactory's ConstructorSupplier): gives the
// constructor of an optional extractor extension by class name; a missing class throws ClassNotFoundException.
package unnamed;

import java.lang.reflect.Constructor;

public class ExtensionConstructorLoader {
    public final String className;

    public ExtensionConstructorLoader(String className) {
        this.className = className;
    }

    public Constructor getConstructor() throws Exception {
        return Class.forName(className).getConstructor();
    }
}
