// Stand-in for a renamed library class that MultiTypeHolder uses.
package unnamed;

import java.util.ArrayList;

public class SivCipher {
    public byte[] outputPrefix;

    public static Object CIPHER;

    public Object ctrKey;

    public Object cmac;

    public static Object INITIAL_BLOCK;

    public static Object NO_INPUT_BLOCK;

    public SivCipher(byte[] p0, ByteStrings p1) {
    }
}
