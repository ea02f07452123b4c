// Stand-in for the HTTP client's renamed converter factory base (Retrofit's Converter.Factory): a factory that serves
// no type gives null.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AdapterFactoryBase {
    public Resumable createConverter(Type type) {
        return null;
    }

    public Resumable createAnnotatedConverter(Type type, Annotation[] annotations, AnnotationContext context) {
        return null;
    }
}
