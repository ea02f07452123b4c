// Stand-in for the renamed library's outlined helpers under the name CommonUtils: QueryBuilder's annotation chains,
// plus reading a stream as text, quiet closing, data-class toString and hashCode steps, a fragment transaction and
// FragmentTransactionFactory's interpolation.
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CommonUtils extends QueryBuilder {
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("CommonUtils", message, e);
        }
    }

    /** The start of a data class's text: first label, number, second label, small number, third label. */
    public static StringBuilder startDescription(int first, byte second, String label1, String label2, String label3) {
        return new StringBuilder(label1).append(first).append(label2).append((int) second).append(label3);
    }

    /** One step of a data class's hashCode: (the value's hash + the hash so far) * factor. */
    public static int addHash(byte value, int hash, int factor) {
        return (Byte.hashCode(value) + hash) * factor;
    }

    public static StackTransaction beginTransaction(FragmentStack manager, FragmentStack host) {
        return new StackTransaction(manager);
    }

    public static float interpolate(float a, float b, float c, float d) {
        return FragmentTransactionFactory.interpolate(a, b, c, d);
    }
}
