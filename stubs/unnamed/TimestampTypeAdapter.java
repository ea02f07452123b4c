// Stand-in for the JSON library's renamed SQL timestamp adapter: a timestamp is read and written as the date it holds.
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends TypeAdapterBase {
    public final TypeAdapterBase dateAdapter;

    public TimestampTypeAdapter(TypeAdapterBase dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object read(JsonReader reader) {
        Date date = (Date) dateAdapter.read(reader);
        return date == null ? null : new Timestamp(date.getTime());
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        dateAdapter.write(writer, value);
    }
}
