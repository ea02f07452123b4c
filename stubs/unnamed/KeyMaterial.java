// Stand-in for the key base class of the crypto library: a key of some parameters with an optional
// id requirement (its output prefix id). fromBytes gives the secret-bytes form, a key that is just
// its key bytes.
package unnamed;

import java.util.Arrays;

public abstract class KeyMaterial extends Primitive {

    /** The parameters of this key; subclasses that have them return them. */
    public DeferrableBase getSource() {
        return null;
    }

    public Object getParameters() {
        return getSource();
    }

    /** The id this key must carry in a keyset, or null when any id will do. */
    public Integer getCode() {
        return null;
    }

    public Integer getSize() {
        return getCode();
    }

    public static KeyMaterial fromBytes(byte[] bytes) {
        return new SecretBytes(bytes);
    }

    /** The key bytes; only keys made of bytes have them. */
    public byte[] getBytes() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no key bytes");
    }

    public byte[] toByteArray() {
        return getBytes();
    }

    /** Key bytes, copied in and out so that callers cannot change them. */
    static final class SecretBytes extends KeyMaterial {
        final byte[] bytes;

        SecretBytes(byte[] bytes) {
            this.bytes = bytes.clone();
        }

        @Override
        public byte[] getBytes() {
            return bytes.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SecretBytes && Arrays.equals(bytes, ((SecretBytes) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
