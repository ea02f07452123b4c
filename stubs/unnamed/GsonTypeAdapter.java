// Stand-in for the HTTP client's renamed Gson response body converter: reads a response body as JSON with the type's
// adapter; a body with more than one value is an error.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class GsonTypeAdapter implements Resumable {
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonTypeAdapter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object parseBody(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        try {
            JsonReader reader = gson.newJsonReader(body.charStream());
            Object result = adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
