// Stand-in for the base64 encoding of the RPC library's GET calls: the payload's first length bytes as base64 text.
// Under the same name, the QR code encoder's alphanumeric table: each character's value in alphanumeric mode by its
// code (below 96), -1 for the characters the mode lacks.
package unnamed;

import java.util.Arrays;
import java.util.Base64;

public final class Encoder {
    public static final Encoder INSTANCE = new Encoder();
    public static final int[] ALPHANUMERIC_TABLE = alphanumericTable();

    private static int[] alphanumericTable() {
        String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
        int[] table = new int[96];
        Arrays.fill(table, -1);
        for (int i = 0; i < characters.length(); i++) {
            table[characters.charAt(i)] = i;
        }
        return table;
    }

    public String encode(byte[] bytes, int length) {
        return Base64.getEncoder().encodeToString(Arrays.copyOf(bytes, length));
    }
}
