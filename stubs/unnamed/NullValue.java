// Stand-in for the renamed object encoder of the encoders library (writes one object to an encoding writer); INSTANCE
// is also the shared "null" state marker of the coroutine helpers.
package unnamed;

import java.io.IOException;

public interface NullValue {
    Object INSTANCE = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    void write(Object value, EncodingWriter writer) throws IOException;
}
