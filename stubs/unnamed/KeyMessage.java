// Stand-in for the renamed registry of default key messages of the crypto library.
package unnamed;

import java.util.HashSet;

public class KeyMessage {
    public static final HashSet<Class> registered = new HashSet<>();

    public static void registerDefault(Class messageClass) {
        registered.add(messageClass);
    }
}
