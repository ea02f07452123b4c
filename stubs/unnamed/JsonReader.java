// Stand-in for the renamed JSON token reader of the serialization internals, backed by Gson's JsonReader.
// peek() gives the token's position in Gson's JsonToken order plus one (1 BEGIN_ARRAY, 3 BEGIN_OBJECT,
// 9 NULL, 10 END_DOCUMENT). mode 1 reads leniently; 2, the default, strictly. The shrunk code declares
// no checked exceptions, so read errors pass through unchanged (a malformed text as SupportIOException).
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

public class JsonReader {
    public int mode = 2;
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        this.in = new com.google.gson.stream.JsonReader(reader);
    }

    private com.google.gson.stream.JsonReader reader() {
        in.setLenient(mode == 1);
        return in;
    }

    private static RuntimeException rethrow(IOException e) {
        if (e instanceof MalformedJsonException) {
            JsonReader.<RuntimeException>sneaky(new SupportIOException(e.getMessage()));
        }
        JsonReader.<RuntimeException>sneaky(e);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public final int peek() {
        try {
            return reader().peek().ordinal() + 1;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** The next token as a character code; '\n' (10) is the end of the document. */
    public final char peekToken() {
        return (char) peek();
    }

    public final void beginObject() {
        try {
            reader().beginObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final void endObject() {
        try {
            reader().endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final void beginArray() {
        try {
            reader().beginArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final void endArray() {
        try {
            reader().endArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final boolean hasNext() {
        try {
            return reader().hasNext();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final String nextName() {
        try {
            return reader().nextName();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final String nextString() {
        try {
            return reader().nextString();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final boolean nextBoolean() {
        try {
            return reader().nextBoolean();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final int nextInt() {
        try {
            return reader().nextInt();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final double nextDouble() {
        try {
            return reader().nextDouble();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final void nextNull() {
        try {
            reader().nextNull();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public final void skipValue() {
        try {
            reader().skipValue();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Skips what is left of the current value (the rest of an object member). */
    public final void skipRemaining() {
        skipValue();
    }

    @Override
    public String toString() {
        return in.toString();
    }

    /** Where the reader stands: the JSON path of the value just read, such as "$.name". */
    public final String getLocation() {
        return in.getPreviousPath();
    }
}
