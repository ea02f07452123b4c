/*
 * Turns one method argument into the request body. It refuses null, runs the converter and stores
 * the result on the builder, and reports each failure against the method and parameter index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyParameterHandler extends RequestParameterHandler {
    public final Method method;
    public final int index;
    public final Resumable converter;

    public BodyParameterHandler(Method method, int index, Resumable converter) {
        this.method = method;
        this.index = index;
        this.converter = converter;
    }

    @Override
    public final void apply(HttpRequestBuilder builder, Object value) {
        // Null is refused before conversion, with an error tied to this method and parameter
        // index.
        if (value == null) {
            throw ServiceMethodErrors.parameterError(method, index, "Body parameter value must not be null.");
        }
        RequestBody body;
        try {
            // The converter's output is cast to RequestBody. An IOException from the converter is
            // rethrown with the offending value in the message.
            body = (RequestBody) converter.parseBody(value);
        } catch (IOException e) {
            throw ServiceMethodErrors.parameterErrorWithCause(method, e, index, "Unable to convert " + value + " to RequestBody");
        }
        // Assigning replaces any body set earlier on the same builder.
        builder.body = body;
    }
}
