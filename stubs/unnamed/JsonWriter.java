// Stand-in for the renamed JSON token writer, backed by Gson's JsonWriter; write errors pass through unchanged.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Each method returns void and wraps an IOException from Gson's JsonWriter in an
 * UncheckedIOException, whereas Gson's own methods return the writer and throw the IOException.
 */
public class JsonWriter {
    public final com.google.gson.stream.JsonWriter out;

    public JsonWriter(Writer writer) {
        this.out = new com.google.gson.stream.JsonWriter(writer);
    }

    public final void nullValue() {
        try {
            out.nullValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void value(long value) {
        try {
            out.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void value(String value) {
        try {
            out.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void beginObject() {
        try {
            out.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void name(String name) {
        try {
            out.name(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void endObject() {
        try {
            out.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void value(Number value) {
        try {
            out.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
