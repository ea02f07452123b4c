/*
 * Returns its stored type adapter only for the types its kind byte selects, and null for every
 * other type. Kind 0 matches only Number. Any other kind matches Calendar and GregorianCalendar.
 * The delegate must be a NumberAdapter for kind 0 and a CalendarAdapter otherwise, because create
 * casts it to that type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class TypeAdapterFactoryWrapper implements AdapterFactory {

    public final byte kind;
    public final TypeAdapterBase delegate;

    public TypeAdapterFactoryWrapper(TypeAdapterBase delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final TypeAdapterBase create(JsonMapper mapper, TypeToken token) {
        byte currentKind = kind;
        // kind 0 serves Number, any other value Calendar and GregorianCalendar
        if (currentKind != 0) {
            Class rawType = token.getRawType();
            // Matches exact classes only, so a subclass of GregorianCalendar gets null.
            if (rawType != Calendar.class && rawType != GregorianCalendar.class) {
                return null;
            }

            return (CalendarAdapter) delegate;
        } else {
            if (token.getRawType() == Number.class) {
                return (NumberAdapter) delegate;
            }
            return null;
        }
    }

    @Override
    public final String toString() {
        byte currentKind = kind;
        // Only kind 1 gets the Calendar description. Other kinds fall back to the default text,
        // including nonzero kinds that create treats as Calendar.
        if (currentKind != 1) {
            return super.toString();
        }
        return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName()
                + ",adapter=" + (CalendarAdapter) delegate + "]";
    }
}
