/*
 * Supplies an adapter only for java.sql.Timestamp, built on the mapper's Date adapter; create
 * returns null for every other type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapterBase create(JsonMapper mapper, TypeToken typeToken) {
        if (typeToken.getRawType() == Timestamp.class) {
            return new TimestampTypeAdapter(mapper.adapterFor(Date.class));
        }
        return null;
    }
}
