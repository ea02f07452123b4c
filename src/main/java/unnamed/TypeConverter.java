/*
 * Pairs a reflective Type with converting a RemoteCall into an object.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeConverter {
    Type getType();

    Object convert(RemoteCall call);
}
