/*
 * Reads one JSON element from a JsonReader. Empty input becomes JsonNull, and other read failures
 * become exceptions. Also holds a small path-drawing helper.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public abstract class JsonElementParser {
    public static JsonElement parse(JsonReader reader) {
        // Stays true only until the first peek succeeds. This lets the EOF handler tell an input
        // with no tokens apart from one that ends partway.
        boolean lenient = true;
        try {
            reader.peek();
            lenient = false;
            return JsonElementAdapter.read(reader);

        } catch (EOFException e) {
            // an empty document reads as null, a truncated one is an error
            if (lenient) {
                return JsonNull.INSTANCE;
            } else {
                throw new WrappedException(e, (byte) 21);
            }
        } catch (SupportIOException e) {
            throw new WrappedException(e, (byte) 21);
        } catch (IOException e) {
            // Any IOException not caught by the earlier clauses is reported as JsonIOException.
            throw new JsonIOException(e, (byte) 21);
        } catch (NumberFormatException e) {
            throw new WrappedException(e, (byte) 21);
        }
    }

    public void applyTransform(Canvas2 canvas, float sweepAngle, float radius) {
        float centerX = sweepAngle * radius;
        float startAngle = 180.0f;
        float sweep = 90.0f;
        canvas.resetPath(centerX, startAngle, sweep);
        // The angle is zero, so the line ends at (centerX, 0). For example, sweepAngle 2 and
        // radius 5 draw to (10, 0).
        double angleRad = Math.toRadians(0.0f);
        canvas.lineTo((float) (centerX * 1.0), (float) (centerX * Math.sin(angleRad)));
    }
}
