// Stand-in for Retrofit's built-in body converters (renamed and merged into other classes by the shrinker):
// a request body passes through, a response body is read into memory, a Void or Unit response is closed.
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;

public final class BuiltInConverters implements BodyConverter {
    public static final BuiltInConverters requestBody = new BuiltInConverters((byte) 0);
    public static final BuiltInConverters bufferingInstance = new BuiltInConverters((byte) 1);
    public static final BuiltInConverters voidInstance = new BuiltInConverters((byte) 2);
    public static final BuiltInConverters unitInstance = new BuiltInConverters((byte) 3);

    public final byte kind;

    public BuiltInConverters(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) throws IOException {
        switch (kind) {
            case 0:
                return value;
            case 1: {
                ResponseBody body = (ResponseBody) value;
                try {
                    Buffer buffer = new Buffer();
                    body.source().readAll(buffer);
                    return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
                } finally {
                    body.close();
                }
            }
            case 2:
                ((ResponseBody) value).close();
                return null;
            default:
                ((ResponseBody) value).close();
                return KotlinUnit.INSTANCE;
        }
    }
}
