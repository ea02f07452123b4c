/*
 * Converts Character values to and from JSON strings of exactly one character, with null written
 * and read as JSON null.
 */
package unnamed;

public class CharacterTypeAdapter extends TypeAdapterBase {
    @Override
    public final void write(JsonWriter writer, Object obj) {
        Character ch = (Character) obj;
        writer.value(ch == null ? null : String.valueOf(ch));
    }

    @Override
    public final Object read(JsonReader reader) {
        // When peek returns 9, the value is consumed with nextNull and read as null.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        // Strings such as "" or "ab" fall through to the exception.
        if (text.length() == 1) {
            return Character.valueOf(text.charAt(0));
        }
        throw new CodedException2(AnalyticsLogger.buildMessage("Expecting character, got: ", text, "; at ").append(reader.getLocation()).toString(), (byte) 9);
    }
}
