/*
 * Converts JSON values to and from BigInteger. read turns a null token into null and otherwise
 * parses the token's string text, and write hands the BigInteger straight to the writer.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader reader) {
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            NumberLimits.a(value);
            return new BigInteger(value);
        } catch (NumberFormatException e) {
            // A NumberFormatException from parsing is wrapped with the offending text and the
            // reader's location, and the original exception is kept as the cause.
            throw new CodedException2(Analytics.buildMessage("Failed parsing '", value, "' as BigInteger; at path ") + reader.getLocation(), e, (byte) 9);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        writer.value((BigInteger) value);
    }
}
