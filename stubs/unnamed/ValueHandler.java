// Stand-in for the encoders library's object encoder under another shrunk name: encodes a value into a context.
package unnamed;

public interface ValueHandler {
    void handle(Object value, Object context);
}
