/*
 * Gives subclasses an encoded key spec built over a zero-length byte array.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public abstract class EncodedKeyBase extends EncodedKeySpec {
    protected EncodedKeyBase() {
        super(new byte[0]);
    }
}
