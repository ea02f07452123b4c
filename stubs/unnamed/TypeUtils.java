// Stand-in for the HTTP client library's type helpers (renamed): the raw class of a generic type, and the upper
// bound of a parameterized type's argument.
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeUtils {
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    // List<? extends Foo> gives Foo for index 0.
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] arguments = type.getActualTypeArguments();
        if (index < 0 || index >= arguments.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + arguments.length + ") for " + type);
        }
        Type argument = arguments[index];
        return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
    }
}
