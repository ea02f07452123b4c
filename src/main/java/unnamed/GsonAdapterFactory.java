/*
 * Builds converters backed by Gson. Each call looks up Gson's adapter for the requested type and
 * wraps it together with the Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonAdapterFactory extends AdapterFactoryBase {
    public final Gson gson;

    public GsonAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonAdapterFactory create(Gson gson) {
        // A null Gson is logged and yields null instead of a factory, so callers must check the
        // result.
        if (gson == null) {
            Logger2.error("gson == null");
            return null;
        }

        return new GsonAdapterFactory(gson);
    }

    @Override
    public Resumable createConverter(Type type) {
        TypeToken token = TypeToken.get(type);
        Gson engine = gson;
        return new GsonTypeAdapter(gson, engine.getAdapter(token));
    }

    @Override
    public Resumable createAnnotatedConverter(Type type, Annotation[] annotations, AnnotationContext context) {
        TypeToken token = TypeToken.get(type);
        Gson engine = gson;
        // The annotations and context are not consulted, so the converter depends only on the
        // type.
        return new GsonRequestConverter((byte) 25, gson, engine.getAdapter(token), false);
    }
}
