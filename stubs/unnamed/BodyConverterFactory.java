// Stand-in for Retrofit's Converter.Factory (renamed); a factory returns null for a type it does not handle.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class BodyConverterFactory {
    public BodyConverter requestConverter(Type type) {
        return null;
    }

    public BodyConverter responseConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit) {
        return null;
    }
}
