/*
 * Converts between JSON numbers and Integer values, and maps a JSON null to a Java null and back.
 */
package unnamed;

public class IntegerTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader jsonReader) {
        // token 9 marks a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            // A number that does not fit in an int, such as 3.5 or 3000000000, raises
            // NumberFormatException, which is rethrown as CodedException2 with code 9.
            return Integer.valueOf(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new CodedException2(e, (byte) 9);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Number obj2 = (Number) obj;
        // Accepts any Number but writes it through intValue, so a Double 3.7 is written as 3.
        if (obj2 == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(obj2.intValue());
        }
    }
}
