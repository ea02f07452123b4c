/*
 * Converts a LocalDateTime or an OffsetTime to and from a JSON object with two members, handing
 * each component to one of two nested adapters. The kind byte chooses the pair: 0 writes and reads
 * "date" and "time", any other value "time" and "offset", so firstAdapter and secondAdapter must
 * handle the matching component types in that order. write emits both members in a fixed order.
 * read accepts them in any order and skips unknown members, and only then insists that both were
 * present before building the value.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeTypeAdapter extends TypeAdapterBase {
    /**
     * 0 selects LocalDateTime; every other value selects OffsetTime, in both write and read.
     */
    public final byte kind;
    public final TypeAdapterBase firstAdapter;
    public final TypeAdapterBase secondAdapter;

    @Override
    public final void write(JsonWriter writer, Object value) {
        byte kind = this.kind;
        TypeAdapterBase secondAdapter = this.secondAdapter;
        TypeAdapterBase firstAdapter = this.firstAdapter;
        switch (kind) {
            case 0:
                // The cast fails with ClassCastException if value is not a LocalDateTime; nothing
                // checks for null first, so a null value fails at toLocalDate.
                LocalDateTime localDateTime = (LocalDateTime) value;
                writer.beginObject();
                writer.name("date");
                firstAdapter.write(writer, localDateTime.toLocalDate());
                writer.name("time");
                secondAdapter.write(writer, localDateTime.toLocalTime());
                writer.endObject();
                break;
            default:
                OffsetTime offsetTime = (OffsetTime) value;
                writer.beginObject();
                writer.name("time");
                firstAdapter.write(writer, offsetTime.toLocalTime());
                writer.name("offset");
                // The offset goes to secondAdapter as a ZoneOffset and the local time to
                // firstAdapter, mirroring the casts in read.
                secondAdapter.write(writer, offsetTime.getOffset());
                writer.endObject();
                break;
        }
    }

    public DateTimeTypeAdapter(TypeAdapterBase first, TypeAdapterBase second, byte kind) {
        this.kind = kind;
        this.firstAdapter = first;
        this.secondAdapter = second;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        ZoneOffset zoneOffset;
        LocalTime localTime;
        LocalTime timeOfDay;
        LocalDate localDate;
        byte kind = this.kind;
        TypeAdapterBase secondAdapter = this.secondAdapter;
        TypeAdapterBase firstAdapter = this.firstAdapter;
        switch (kind) {
            case 0:
                timeOfDay = null;
                jsonReader.beginObject();
                localDate = null;
                // Members may come in any order; if one appears twice the later value overwrites
                // the earlier, e.g. two "date" members keep the second.
                while (jsonReader.peek() != 4) {
                    String name = jsonReader.nextName();
                    // Throws NullPointerException if nextName returned null, before any comparison
                    // is made.
                    name.getClass();
                    if (!name.equals("date")) {
                        if (!name.equals("time")) {
                            // Unknown members are consumed and ignored, so extra fields never fail
                            // the read.
                            jsonReader.skipValue();
                        } else {
                            timeOfDay = (LocalTime) secondAdapter.read(jsonReader);
                        }
                    } else {
                        localDate = (LocalDate) firstAdapter.read(jsonReader);
                    }
                }
                jsonReader.endObject();
                // Presence is checked only after the object is closed, since either member may be
                // the last one read.
                TypeChecks.requireField(localDate, "date", jsonReader);
                TypeChecks.requireField(timeOfDay, "time", jsonReader);
                return LocalDateTime.of(localDate, timeOfDay);
            default:
                localTime = null;
                jsonReader.beginObject();
                zoneOffset = null;
                while (jsonReader.peek() != 4) {
                    String name = jsonReader.nextName();
                    name.getClass();
                    if (!name.equals("offset")) {
                        if (!name.equals("time")) {
                            jsonReader.skipValue();
                        } else {
                            localTime = (LocalTime) firstAdapter.read(jsonReader);
                        }
                    } else {
                        zoneOffset = (ZoneOffset) secondAdapter.read(jsonReader);
                    }
                }
                jsonReader.endObject();
                TypeChecks.requireField(localTime, "time", jsonReader);
                TypeChecks.requireField(zoneOffset, "offset", jsonReader);
                return OffsetTime.of(localTime, zoneOffset);
        }
    }
}
