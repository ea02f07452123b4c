// Stand-in for Lottie's JSON point reading (JsonUtils.jsonToPoint): a point given as [x, y] or {"x": .., "y": ..},
// each coordinate a number or a one-element array, scaled by the display scale.
package unnamed;

import android.graphics.PointF;

public final class JsonPointParser {
    private JsonPointParser() {
    }

    public static PointF parsePoint(JsonReader reader, float scale) {
        // peek(): 1 begin array, 3 begin object (see JsonReader)
        if (reader.peek() == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("x".equals(name)) {
                x = readValue(reader);
            } else if ("y".equals(name)) {
                y = readValue(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    private static float readValue(JsonReader reader) {
        if (reader.peek() != 1) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
