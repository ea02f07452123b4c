/*
 * A single value type, told apart by its tag byte, that serves many roles at once. The tag drives
 * resolveValue, which reads one configuration flag, read, which parses a color or a scale pair,
 * and toString. The other methods ignore the tag. They turn a finished Task into a Bundle, gzip
 * streams, parse and print timeout strings, supply cache entries, wrap bytes in a ByteBuffer,
 * shift placed items, check text fields for card numbers and other private data, and build
 * ListOpsHolder values and shared-preference helpers. The static constants are the shared
 * instances, and the class holds no mutable state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaggedValue implements ValueCodec, ValueFormatter, ByteCodec, Restorable, ValueMapper, StreamCodec, ReferenceStrategy, ReferenceFactory, TaskHandler, Continuation, KeysetParser, EncoderSource {
    public static final TaggedValue TAG_ZERO_VALUE = new TaggedValue((byte) 0);
    public static final TaggedValue TAG_ONE_VALUE = new TaggedValue((byte) 1);
    public static final TaggedValue TAG_TWO_VALUE = new TaggedValue((byte) 2);
    public static final TaggedValue TAG_THREE_VALUE = new TaggedValue((byte) 3);
    public static final TaggedValue TAG_FOUR_VALUE = new TaggedValue((byte) 4);
    public static final TaggedValue TAG_TWENTY_TWO_VALUE = new TaggedValue((byte) 22);
    public static final TaggedValue TAG_TWENTY_THREE_VALUE = new TaggedValue((byte) 23);
    public static final TaggedValue TAG_TWENTY_FOUR_VALUE = new TaggedValue((byte) 24);
    public static final TaggedValue TAG_TWENTY_FIVE_VALUE = new TaggedValue((byte) 25);
    public static final TaggedValue TAG_TWENTY_SIX_VALUE = new TaggedValue((byte) 26);
    public static final TaggedValue TAG_TWENTY_EIGHT_VALUE = new TaggedValue((byte) 28);
    public static final TaggedValue TAG_TWENTY_NINE_VALUE = new TaggedValue((byte) 29);

    /**
     * Selects the branch in resolveValue, read and toString; no other method reads it.
     */
    public final byte tag;

    public TaggedValue(byte tag) {
        this.tag = tag;
    }

    /**
     * The assertion is not used; every instance built this way has tag 11, so resolveValue and
     * read take their default branches.
     */
    public TaggedValue(Assertion assertion) {
        this.tag = 11;
    }

    @Override
    public final Object then(Task task) throws IOException {
        // A failed task becomes an IOException with message SERVICE_NOT_AVAILABLE and the task's
        // exception as its cause; a successful result must be a Bundle or the cast throws.
        if (!task.isSuccessful()) {
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                "Error making request: ".concat(String.valueOf(task.getException()));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        }
        return (Bundle) task.getResult();
    }

    public final long now() {
        // Milliseconds since boot, including deep sleep; the value does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final Object apply(Object obj) {
        Object[] values = (Object[]) obj;
        // Only a two-element array of a String and a TokenResult makes a TokenPair; any other
        // length is reported and yields null.
        if (values.length == 2) {
            String str = (String) values[0];
            TokenResult result = (TokenResult) values[1];
            return new TokenPair(str, result);
        }
        Arguments.reportSizeMismatch(values.length, "Array of size 2 expected but got ");
        return null;
    }

    @Override
    public final InputStream openInput(InputStream source) throws IOException {
        // GZIPInputStream reads the gzip header in its constructor, so bad input fails here with
        // an IOException.
        return new GZIPInputStream(source);
    }

    public final Object parseTimeout(String timeoutString) {
        // The accepted form is a number followed by one unit letter, at most 9 characters in all,
        // so at most 8 digits. Example: 100m gives 100 milliseconds, returned as 100000000
        // nanoseconds.
        Checks.require("empty timeout", timeoutString.length() > 0);
        Checks.require("bad timeout format", timeoutString.length() <= 9);
        // A single character leaves an empty number, and Long.parseLong throws
        // NumberFormatException.
        long amount = Long.parseLong(timeoutString.substring(0, timeoutString.length() - 1));
        char timeUnitChar = timeoutString.charAt(timeoutString.length() - 1);
        // H, M and S are hours, minutes and seconds; u, m and n are micro-, milli- and
        // nanoseconds. Units are case-sensitive.
        switch (timeUnitChar) {
            case 'H':
                return TimeUnit.HOURS.toNanos(amount);
            case 'M':
                return TimeUnit.MINUTES.toNanos(amount);
            case 'S':
                return TimeUnit.SECONDS.toNanos(amount);
            case 'u':
                return TimeUnit.MICROSECONDS.toNanos(amount);
            case 'm':
                return TimeUnit.MILLISECONDS.toNanos(amount);
            case 'n':
                return amount;
            default:
                throw new IllegalArgumentException("Invalid timeout unit: " + timeUnitChar);
        }
    }

    @Override
    public final String format(Object obj) {
        // Inverse of parseTimeout. Values under 1 become 1, then the finest unit is chosen that
        // keeps the printed number below 100000000, and any remainder is truncated. Example:
        // 5000000000 ns is at least 100000000 but under 100000000000, so it prints as 5000000u.
        long max = Math.max(1L, ((Long) obj).longValue());
        if (max < 100000000L) {
            return max + "n";
        } else if (max < 100000000000L) {
            return StringUtils.appendValue(new StringBuilder(), max / 1000L, "u");
        } else if (max < 100000000000000L) {
            return StringUtils.appendValue(new StringBuilder(), max / 1000000L, "m");
        } else if (max < 100000000000000000L) {
            return StringUtils.appendValue(new StringBuilder(), max / 1000000000L, "S");
        } else if (max < 6000000000000000000L) {
            // The minute branch ends at 6000000000000000000 ns, which is again 100000000 minutes;
            // everything above that falls to hours.
            return StringUtils.appendValue(new StringBuilder(), max / 60000000000L, "M");
        } else {
            return StringUtils.appendValue(new StringBuilder(), max / 3600000000000L, "H");
        }
    }

    public final ReferenceHolderBase newHolder(ArrayMap2 map, int i) {
        // The holder supplies the reference queues that createEntry, copyEntry and replaceValue
        // build entries with.
        return new ReferenceQueueHolder(map, i);
    }

    @Override
    public final String getIdentityName() {
        return "gzip";
    }

    public final ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }

    public final CachedReference createEntry(ReferenceHolderBase context, Object obj, int i, CachedReference entry) {
        ReferenceQueueHolder holder = (ReferenceQueueHolder) context;
        CachedReference next = entry;
        // With no next entry, the new entry starts a bucket chain; otherwise it is linked in front
        // of next. Either way it is built with the holder's weakRefQueue.
        return next == null ? new CachedReference(holder.weakRefQueue, obj, i) : new ChainedWeakReference(holder.weakRefQueue, obj, i, next);
    }

    public final ReferenceStrength keyStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public final OutputStream openOutput(OutputStream sink) throws IOException {
        return new GZIPOutputStream(sink);
    }

    public final CachedReference copyEntry(ReferenceHolderBase context, CachedReference entry, CachedReference newNext) {
        ReferenceQueueHolder holder = (ReferenceQueueHolder) context;
        CachedReference original = entry;
        CachedReference next = newNext;
        Object obj = original.get();
        // A null result drops the entry, because its key or its value has already been cleared.
        // Otherwise the copy keeps the key and hash, and the value reference is re-created for the
        // copy on softRefQueue.
        if (obj != null) {
            int threshold = ReferenceHolderBase.DRAIN_THRESHOLD;
            if (original.valueReference.get() != null) {
                int weight = original.hash;
                if (next == null) {
                    CachedReference copy = new CachedReference(holder.weakRefQueue, obj, weight);
                    copy.valueReference = original.valueReference.copyWith(holder.softRefQueue, copy);
                    return copy;
                }
                CachedReference chainedCopy = new ChainedWeakReference(holder.weakRefQueue, obj, weight, next);
                chainedCopy.valueReference = original.valueReference.copyWith(holder.softRefQueue, chainedCopy);
                return chainedCopy;
            }
        }
        return null;
    }

    public final Object resolveValue() {
        // Each branch first calls a source supplier's get, then reads one flag from a registry
        // with a default. Tag 23 reads a boolean (default false), 24 a boolean (true), 25 a long
        // (120000), 26 a boolean (true), 28 an int (100), and any other tag an int (90).
        switch (this.tag) {
            case 23: {
                ClientFlagsSource.SUPPLIER.get();
                boolean booleanValue = (Boolean) ClientFlags.REGISTRY.booleanFlag(7, "45835040", false).get();
                return new Boolean(booleanValue);
            }
            case 24: {
                List keys = MeasurementConfig.KEYS;
                AttributionFlagsSource.SUPPLIER.get();
                return (Boolean) AttributionFlags.REGISTRY.booleanFlag(2,
                        "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
            }
            case 25: {
                List keys = MeasurementConfig.KEYS;
                UploadFlagsSource.SUPPLIER.get();
                return (Long) UploadFlags.REGISTRY.longFlag(40, "measurement.sgtm.batch.retry_interval", 120000L).get();
            }
            case 26: {
                List keys = MeasurementConfig.KEYS;
                ClientFlagsSource.SUPPLIER.get();
                return (Boolean) ClientFlags.REGISTRY.booleanFlag(5, "45849586", true).get();
            }
            case 28: {
                List keys = MeasurementConfig.KEYS;
                UploadFlagsSource.SUPPLIER.get();
                // The long flag is narrowed to int by a plain cast, so values outside the int
                // range wrap rather than fail.
                return (int) ((Long) UploadFlags.REGISTRY.longFlag(3, "measurement.max_bundles_per_iteration", 100L).get()).longValue();
            }
            default: {
                List keys = MeasurementConfig.KEYS;
                UploadFlagsSource.SUPPLIER.get();
                return (int) ((Long) UploadFlags.REGISTRY.longFlag(60, "measurement.rb.attribution.client.min_time_after_boot_seconds",
                        90L).get()).longValue();
            }
        }
    }

    public final void replaceValue(ReferenceHolderBase context, CachedReference entry, Object obj) {
        ReferenceQueueHolder holder = (ReferenceQueueHolder) context;
        CachedReference reference = entry;
        // The new soft value reference is installed before the old one is cleared, so the entry
        // always points at a value reference.
        ValueSource previous = reference.valueReference;
        reference.valueReference = new SoftValueReference(holder.softRefQueue, obj, reference);
        previous.clear();
    }

    public final int arity() {
        return 1;
    }

    @Override
    public final Class getType() {
        return ByteBuffer.class;
    }

    @Override
    public final Object decode(byte[] bytes) {
        // ByteBuffer.wrap shares the array without copying, so later changes to bytes show through
        // the buffer.
        return ByteBuffer.wrap(bytes);
    }

    public final void shiftBounds(SourceRequest state, LinkedList list) {
        // Moves every placed item left by half the free space; integer division drops an odd
        // pixel, so 41 free gives 20.
        int offset = LayoutMath.freeSpace(state) / 2;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Rect bounds = ((PlacedItem) iterator.next()).bounds;
            bounds.left -= offset;
            bounds.right -= offset;
        }
    }

    public final boolean accepts(LayoutState state) {
        // The range's last index counts as inside.
        return state.index <= state.range.last();
    }

    public final Object read(TokenReader reader, float scale) {
        switch (this.tag) {
            case 1: {
                // When peek returns 1, the numbers sit in an array that must be opened here and
                // closed afterwards.
                boolean inArray = reader.peek() == 1;
                if (inArray) {
                    reader.beginArray();
                }
                double red = reader.nextDouble();
                double green = reader.nextDouble();
                double blue = reader.nextDouble();
                double alpha;
                // A fourth number is read as alpha only when peek reports 7; otherwise alpha is
                // 1.0.
                if (reader.peek() == 7) {
                    alpha = reader.nextDouble();
                } else {
                    alpha = 1.0d;
                }
                if (inArray) {
                    reader.endArray();
                }
                // When red, green and blue are all at most 1, they are taken as fractions and
                // scaled to 0..255, and alpha too if it is at most 1. Example: 1, 0.5, 0 with no
                // alpha gives 255, 127, 0 and alpha 255, since the int casts truncate.
                if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
                    red *= 255.0d;
                    green *= 255.0d;
                    blue *= 255.0d;
                    if (alpha <= 1.0d) {
                        alpha *= 255.0d;
                    }
                }
                return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            }
            default: {
                boolean inArray = reader.peek() == 1;
                if (inArray) {
                    reader.beginArray();
                }
                float scaleX = (float) reader.nextDouble();
                float scaleY = (float) reader.nextDouble();
                // Any values after the first two are skipped so that endArray finds the end of the
                // array.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                if (inArray) {
                    reader.endArray();
                }
                // The pair is in percent: 50 and 200 with scale 2 give 1.0 and 4.0.
                return new ScaleXY((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
            }
        }
    }

    /** Whether the text, without whitespace, is 12 to 19 digits that pass the Luhn checksum. */
    public final boolean isCardNumber(TextView textView) {
        // While this object is in reportedObjects the whole check is skipped and false is
        // returned.
        if (!CrashReporter.reportedObjects.contains(this)) {
            try {
                String text = ViewTexts.getText(textView);
                Pattern whitespace = Pattern.compile("\\s");
                // Whitespace is removed first, so grouped input such as 4111 1111 1111 1111 is
                // checked as 16 digits.
                String digits = whitespace.matcher(text).replaceAll("");
                int length = digits.length();
                if (12 <= length && length < 20) {
                    boolean doubleDigit = false;
                    int sum = 0;
                    // Luhn check from the rightmost digit, doubling every second one. For
                    // 4111111111111111, the doubled digits give 8 plus seven times 2 and the other
                    // eight digits give 8, so the sum is 30 and the number passes.
                    for (int i = length - 1; -1 < i; i--) {
                        char charAt = digits.charAt(i);
                        if (!Character.isDigit(charAt)) {
                            return false;
                        }
                        int digit = Character.digit((int) charAt, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                        }
                        if (doubleDigit) {
                            digit <<= 1;
                            if (digit > 9) {
                                // A doubled value from 10 to 18 becomes the sum of its digits, so
                                // 14 becomes 5.
                                digit = (digit % 10) + 1;
                            }
                        }
                        sum += digit;
                        doubleDigit = !doubleDigit;
                    }
                    if (sum % 10 == 0) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                // Any failure is reported to CrashReporter and counts as no card number.
                CrashReporter.report(this, th);
                return false;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        byte b = this.tag;
        // Only tag 19 has its own text; every other tag uses the default Object text.
        if (b != 19) {
            return super.toString();
        }
        return "SharingStarted.Lazily";
    }

    public static final SharedPreferences getSessionStore(Context context, String str) {
        // Each suffix gets its own private preferences file under the fixed prefix.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, Context.MODE_PRIVATE);
    }

    public static void clearAll(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Every key present at this point is removed through one editor; apply saves in the
        // background and does not report failure.
        Iterator it = sharedPreferences.getAll().keySet().iterator();
        while (it.hasNext()) {
            editor.remove((String) it.next());
        }
        editor.apply();
    }

    public static ListOpsHolder fromBoolean(boolean z) {
        // Shared constants are returned, so no new holder is built for a boolean.
        return z ? DefaultValue.TRUE : DefaultValue.FALSE;
    }

    public static ListOpsHolder fromLong(long j) {
        BoundFormatter formatter = BoundFormatter.INSTANCE;
        BoundBuilder builder = Bound.newBuilder();
        // Builds a fresh Bound holding only the long; fromDouble does the same with a double.
        builder.setLong(j);
        return new ListOpsHolder(builder.build());
    }

    public static ListOpsHolder fromDouble(double d) {
        BoundFormatter formatter = BoundFormatter.INSTANCE;
        BoundBuilder builder = Bound.newBuilder();
        builder.setDouble(d);
        return new ListOpsHolder(builder.build());
    }

    public static ListOpsHolder fromList(List list) {
        // A null list throws NullPointerException here, before any formatting.
        Objects.requireNonNull(list);
        return new ListOpsHolder(BoundFormatter.format(list));
    }

    public static ListOpsHolder fromIntAndLong(int i, long j) {
        try {
            Expression part = BoundFormatter.createPart(i, j);
            BaseWriter builder = Bound.newBuilder();
            builder.clear();
            ((Bound) builder.target).setPart(part);
            return new ListOpsHolder((Bound) builder.build());
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException while building the part yields ErrorValue.INVALID
            // instead of propagating.
            return ErrorValue.INVALID;
        }
    }

    /**
     * Whether the view is a text field holding data to keep private: a password, a card number,
     * input type 96, 112 or 3, or an e-mail address.
     */
    public static final boolean isSensitiveField(View view) {
        TaggedValue checker = TaggedValue.TAG_ZERO_VALUE;
        Set crashedObjects = CrashReporter.reportedObjects;
        // While the class itself is in reportedObjects, every view is treated as not sensitive.
        boolean contains = crashedObjects.contains(TaggedValue.class);
        boolean sensitive = false;
        if (!contains) {
            try {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    boolean isPassword;
                    // Each check has its own reportedObjects test and try block. A check that
                    // fails is reported and counts as not matched, and the later checks still run.
                    if (!crashedObjects.contains(checker)) {
                        try {
                            // Input type 128, or a password transformation method, marks the field
                            // as a password.
                            isPassword = textView.getInputType() == 128 ? true
                                    : textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        } catch (Throwable th) {
                            CrashReporter.report(checker, th);
                            isPassword = false;
                        }
                    } else {
                        isPassword = false;
                    }
                    // Any check that matches breaks out of this labeled block to the line that
                    // sets sensitive to true. The order is password, card number, input types 96,
                    // 112 and 3, then e-mail.
                    matched: {
                        if (!isPassword && !checker.isCardNumber(textView)) {
                            if (!CrashReporter.reportedObjects.contains(checker)) {
                                try {
                                    if (textView.getInputType() == 96) {
                                        break matched;
                                    }
                                } catch (Throwable th) {
                                    CrashReporter.report(checker, th);
                                }
                            }
                            if (!CrashReporter.reportedObjects.contains(checker)) {
                                try {
                                    if (textView.getInputType() == 112) {
                                        break matched;
                                    }
                                } catch (Throwable th) {
                                    CrashReporter.report(checker, th);
                                }
                            }
                            if (!CrashReporter.reportedObjects.contains(checker)) {
                                try {
                                    if (textView.getInputType() == 3) {
                                        break matched;
                                    }
                                } catch (Throwable th) {
                                    CrashReporter.report(checker, th);
                                }
                            }
                            boolean isEmail;
                            if (!CrashReporter.reportedObjects.contains(checker)) {
                                try {
                                    // Input type 32 counts as e-mail without looking at the text;
                                    // otherwise the text must be non-empty and match
                                    // Patterns.EMAIL_ADDRESS.
                                    if (textView.getInputType() == 32) {
                                        isEmail = true;
                                    } else {
                                        String text = ViewTexts.getText(textView);
                                        if (text.length() != 0) {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        } else {
                                            isEmail = false;
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashReporter.report(checker, th);
                                    isEmail = false;
                                }
                            } else {
                                isEmail = false;
                            }
                            if (!isEmail) {
                                // Nothing matched, so false is returned. Example: input type 1
                                // with the text hello fails every check.
                                return sensitive;
                            }
                        }
                    }
                    sensitive = true;
                }
            } catch (Throwable th) {
                // Any other failure is reported against the class, and the view is treated as not
                // sensitive.
                CrashReporter.report(TaggedValue.class, th);
                return false;
            }
        }
        return sensitive;
    }

}
