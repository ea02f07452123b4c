// Stand-in for the shrunk JSON writer of a Gson instance's toJson: writes a value to a stream with the instance's
// settings (HTML escaping, leniency, nulls), through the real Gson.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Writer;

public class JsonStreamWriter {
    public final Writer out;
    private final Gson gson;

    public JsonStreamWriter(Writer out, Object layout, boolean htmlSafe, boolean lenient, boolean serializeNulls) {
        this.out = out;
        GsonBuilder builder = new GsonBuilder();
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (lenient) {
            builder.setLenient();
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public void write(Object value) throws IOException {
        try {
            gson.toJson(value, out);
        } catch (JsonIOException e) {
            throw new IOException(e);
        }
    }

    public void finish() throws IOException {
        out.flush();
    }
}
