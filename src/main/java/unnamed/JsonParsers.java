/*
 * Parses JSON text into an element tree. parseString wraps the text in a reader, parses one value
 * through parseReader, rejects leftover input, and maps I/O and number-format errors to library
 * exceptions. parseReader switches a reader in mode 2 to mode 1 for the parse and restores a
 * nonzero earlier mode afterwards. It also turns stack overflow or out-of-memory from deeply
 * nested input into ValidationException.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonParsers {

    // Descends through wrappers; yields the first non-wrapper reached.
    public static final UnwrappedDescriptor unwrapElement(Descriptor2 element) {
        // Recursion depth equals the number of wrapper layers; null fails instanceof and comes
        // back as null.
        if (!(element instanceof WrappedDescriptor)) {
            return (UnwrappedDescriptor) element;
        }
        return unwrapElement(((WrappedDescriptor) element).inner);
    }

    public static JsonElement parseReader(JsonReader json) {
        int oldPending = json.mode;
        if (oldPending == 2) {
            json.mode = 1;
        }
        try {
            return JsonElementParser.parse(json);
        } catch (StackOverflowError e) {
            throw new ValidationException("Failed parsing JSON source: " + json + " to Json", e, (byte) 21);
        } catch (OutOfMemoryError e) {
            throw new ValidationException("Failed parsing JSON source: " + json + " to Json", e, (byte) 21);
        } finally {
            if (oldPending != 0) {
                json.mode = oldPending;
            } else {
                throw null;
            }
        }
    }

    public static JsonElement parseString(String json) {
        try {
            if (false) {
                throw (SupportIOException) null;
            }
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            JsonElement element = parseReader(jsonReader);
            // A null element skips the end check; otherwise, unless peekToken returns '\n', input
            // remains and is rejected.
            if (!(element instanceof JsonNullElement) && jsonReader.peekToken() != '\n') {
                throw new WrappedException("Did not consume the entire document.", (byte) 21);
            }
            return element;
        } catch (SupportIOException e) {
            throw new WrappedException(e, (byte) 21);
        } catch (IOException e) {
            throw new JsonIOException(e, (byte) 21);
        } catch (NumberFormatException e) {
            throw new WrappedException(e, (byte) 21);
        }
    }
}
