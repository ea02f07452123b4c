/*
 * Record of lifecycle dates, stored as CompletionFlag fields, plus a raw time string that
 * parseTimestamp turns into epoch milliseconds.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampInfo {
    public CompletionFlag createdDate;
    public String timeString;
    public CompletionFlag deletedDate;
    public CompletionFlag endDate;
    public CompletionFlag expiryDate;
    public CompletionFlag startDate;
    public CompletionFlag updatedDate;

    /**
     * Uses the default locale; a null string or a ParseException gives 0, so 0 cannot be told
     * apart from a real epoch-zero time.
     */
    public final long parseTimestamp() {
        String str = this.timeString;
        if (str != null) {
            String replaceAll = str.replaceAll("", "-0000");
            DateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
            try {
                return simpleDateFormat.parse(replaceAll).getTime();
            } catch (ParseException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
