// Stand-in for the HTTP client's Gson request body converter (Retrofit's GsonRequestBodyConverter, kind 25): writes a
// request value as JSON with its type adapter.
package unnamed;

import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestConverter implements Resumable {
    public final byte kind;
    public final Object gson;
    public final TypeAdapter adapter;

    public GsonRequestConverter(byte kind, Object gson, Object adapter, boolean unused) {
        this.kind = kind;
        this.gson = gson;
        this.adapter = (TypeAdapter) adapter;
    }

    @Override
    public Object parseBody(Object value) {
        return RequestBody.create(adapter.toJson(value), MediaType.get("application/json; charset=UTF-8"));
    }
}
