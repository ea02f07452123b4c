// Stand-in for the data transport library's transport: what it was made with (its context, name, encoding,
// transformer and sender).
package unnamed;

public final class EncodingDecoder {
    public final EventContext context;
    public final String name;
    public final Encoding encoding;
    public final ErrorPolicy transformer;
    public final DecodeCallbacks sender;

    public EncodingDecoder(EventContext context, String name, Encoding encoding, ErrorPolicy transformer, DecodeCallbacks sender) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.sender = sender;
    }
}
