// Stand-in for Retrofit (renamed) as the converter factories see it: the ordered list of factories,
// asked in turn for a converter of a response type.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RetrofitInstance {
    public final List converterFactories = new ArrayList();

    public final BodyConverter converterFor(Type type, Annotation[] annotations) {
        for (Object factory : converterFactories) {
            BodyConverter converter = ((BodyConverterFactory) factory).responseConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }
}
