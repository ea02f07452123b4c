/*
 * Picks a converter for CompletableFuture return types, returning null for any other type or for a
 * CompletableFuture without type arguments.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public abstract class CompletableFutureCallAdapterFactory {
    public TypeConverter get(Type type, Annotation[] annotationArr) {
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            Logger2.report("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
            return null;
        }
        // A first type argument other than ApiResponse gets a MultiTypeHandler for that type; an
        // ApiResponse argument must itself be parameterized, and the bound of its own first
        // argument goes to a TaggedDispatcher.
        Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        if (TypeUtils.getRawType(innerType) != ApiResponse.class) {
            return new MultiTypeHandler(innerType, (byte) 21);
        }
        if (!(innerType instanceof ParameterizedType)) {
            Logger2.report("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        Type bodyType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) innerType);
        return new TaggedDispatcher(bodyType, (byte) 17);
    }
}
