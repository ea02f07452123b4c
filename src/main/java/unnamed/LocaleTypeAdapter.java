/*
 * Converts a Locale to and from a JSON string of underscore-separated parts.
 */
package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapterBase {

    @Override
    public final Object read(JsonReader in) {
        // 9 is the null token
        if (in.peekToken() == 9) {
            in.nextNull();
            return null;
        }
        String locale = in.nextString();
        // Splits on underscores. For example, "pt_BR" gives language "pt" and country "BR", and
        // tokens beyond the third are ignored.
        StringTokenizer tokenizer = new StringTokenizer(locale, "_");
        String language = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : null);
        String country = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : null);
        String variant = (tokenizer.hasMoreElements() ? tokenizer.nextToken() : null);
        if(((country != null) || (variant != null))) {
            return (variant == null) ? new Locale(language, country) : new Locale(language, country, variant);
        }
        return new Locale(language);
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        // Locale.toString() writes the same underscore form that read parses, and a null value is
        // written as a JSON null.
        out.value((value == null ? null : ((Locale)value).toString()));
    }
}
