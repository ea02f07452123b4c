/*
 * Supplies Retrofit body converters in one of two behaviors, chosen by mode. Mode 0 serves the
 * built-in OkHttp body, Void and Unit types; any other mode unwraps Optional. A null result means
 * this factory offers no converter for the type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class RetrofitAdapterFactory extends BodyConverterFactory {
    public final byte mode;

    public RetrofitAdapterFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public final BodyConverter requestConverter(Type type) {
        switch (this.mode) {
            case 0:
                // Matches RequestBody and any subclass through the raw type.
                return RequestBody.class.isAssignableFrom(RetrofitTypes.rawType(type)) ? BuiltInConverters.requestBody : null;
            default:
                return super.requestConverter(type);
        }
    }

    @Override
    public final BodyConverter responseConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit) {
        byte mode = this.mode;
        BodyConverter converter = null;
        switch (mode) {
            case 0:
                // Matches ResponseBody exactly, not subclasses. The RuntimeMarker annotation
                // selects the streaming converter, and without it the body is buffered.
                if (type == ResponseBody.class) {
                    if (RetrofitTypes.hasAnnotation(annotations, RuntimeMarker.class)) {
                        converter = ValueRange.streamingInstance;
                    } else {
                        converter = BuiltInConverters.bufferingInstance;
                    }
                } else if (type == Void.class) {
                    converter = BuiltInConverters.voidInstance;
                } else if (RetrofitTypes.kotlinUnitAvailable && type == KotlinUnit.class) {
                    converter = BuiltInConverters.unitInstance;
                }
                return converter;
            default:
                // Example: Optional<User> asks retrofit for the User converter and wraps it; any
                // non-Optional type gets null.
                if (RetrofitTypes.rawType(type) == Optional.class) {
                    BodyConverter delegate = retrofit.converterFor(RetrofitTypes.parameterUpperBound(0, (ParameterizedType) type), annotations);
                    converter = new OptionalBodyConverter(delegate, (byte) 28);
                }
                return converter;
        }
    }
}
