// Stand-in for the renamed stream writer of the encoders library: it keeps the output stream and the encoders by class.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class EncodingWriter {
    // Marks a value that has no encoder.
    public static final Object marker = new Object();

    public final ByteArrayOutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    public EncodingWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
