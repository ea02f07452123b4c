// Stand-in for the renamed base of lite protocol-buffer messages of a second shrunk copy (GeneratedMessageLite): p is
// the message's dynamic method (p(4) a new instance, p(5) a new builder, p(6) the default instance), k registers a
// message's default instance and q makes a builder from it.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    private static final ConcurrentHashMap<Class, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();

    public abstract Object p(int method);

    public static void k(Class type, GeneratedMessageLite defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public final Object q() {
        return p(5);
    }
}
