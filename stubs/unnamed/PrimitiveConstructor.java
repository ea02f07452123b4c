// Stand-in for the renamed primitive constructor of the crypto library: builds a primitive of one class from a key of
// another class, through its construction function.
package unnamed;

import java.security.GeneralSecurityException;

public class PrimitiveConstructor {
    public interface Creator {
        Object create(Object key) throws GeneralSecurityException;
    }

    public final Class keyClass;
    public final Class primitiveClass;
    public final Object function;
    public final Creator c;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass, Object function) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.function = function;
        this.c = key -> {
            if (function instanceof Creator) {
                return ((Creator) function).create(key);
            }
            throw new GeneralSecurityException("No construction function for " + primitiveClass + " from " + keyClass);
        };
    }
}
