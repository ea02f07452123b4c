/*
 * Turns a JsonAdapter annotation on a type's raw class into an adapter for that type. create reads
 * the annotation and passes it to createFromAnnotation. That method builds an instance of the
 * annotation's value class through the given constructor source. The instance is used directly if
 * it is a TypeAdapterBase, or asked for an adapter if it is an AdapterFactory; any other class is
 * rejected with IllegalArgumentException.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds adapters for types that carry JsonAdapter. The annotation's value class is
 * constructed and must be either a TypeAdapterBase or an AdapterFactory.
 */
public final class AnnotationAdapterFactory implements AdapterFactory {
    public final TaggedDelegate constructors;

    /**
     * Maps a raw class to the first AdapterFactory stored for it. It is written only through
     * putIfAbsent, so concurrent callers settle on one factory per class.
     */
    public final ConcurrentHashMap cache;

    public static final DummyAdapterFactory DEFAULT_FACTORY = new DummyAdapterFactory(0);

    static {
        new DummyAdapterFactory(0);
    }

    public AnnotationAdapterFactory(TaggedDelegate taggedDelegate) {
        this.constructors = taggedDelegate;
        this.cache = new ConcurrentHashMap();
    }

    @Override
    public final TypeAdapterBase create(JsonMapper gson, TypeToken typeToken) {
        JsonAdapter annotation = (JsonAdapter) typeToken.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation != null) {
            return createFromAnnotation(this.constructors, gson, typeToken, annotation, true);
        }
        return null;
    }

    public final TypeAdapterBase createFromAnnotation(TaggedDelegate constructorSource, JsonMapper gson, TypeToken typeToken, JsonAdapter annotation, boolean cacheFactory) {
        TypeAdapterBase typeAdapterBase;
        Object instance = constructorSource.getConstructor(TypeToken.get(annotation.value()), true).create();
        boolean nullSafe = annotation.nullSafe();
        if (instance instanceof TypeAdapterBase) {
            typeAdapterBase = (TypeAdapterBase) instance;
        } else {
            if (!(instance instanceof AdapterFactory)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            AdapterFactory factory = (AdapterFactory) instance;
            if (cacheFactory) {
                Class rawType = typeToken.getRawType();
                // When a factory is already cached for this class, that one is used and the
                // freshly built instance is dropped.
                AdapterFactory existing = (AdapterFactory) this.cache.putIfAbsent(rawType, factory);
                if (existing != null) {
                    factory = existing;
                }
            }
            typeAdapterBase = factory.create(gson, typeToken);
        }
        // A null adapter, which only an AdapterFactory can return by declining the type, comes
        // back as is. Otherwise nullSafe true wraps the adapter through nullSafe() and false
        // returns it unwrapped.
        return (typeAdapterBase == null || !nullSafe) ? typeAdapterBase : typeAdapterBase.nullSafe();
    }
}
