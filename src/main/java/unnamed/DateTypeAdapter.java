/*
 * Date adapter base whose normalization returns the given date unchanged, plus a shared plain-date
 * instance.
 */
package unnamed;

import java.util.Date;

public abstract class DateTypeAdapter {
    public static final PlainDateTypeAdapter DATE_FACTORY = new PlainDateTypeAdapter(Date.class);

    public DateTypeAdapter(Class dateClass) {
    }

    public Date normalizeDate(Date value) {
        return value;
    }
}
