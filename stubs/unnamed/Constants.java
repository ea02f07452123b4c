// Stand-in for the media library's shared static helpers (search, clamping, time and format utilities).
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public final class Constants {
    /** Read by classes that need these helpers initialized first. */
    public static final String TAG = "MediaUtil";

    /** The onboarding screen the register page (22) goes back to: the sign-in page, 21. */
    public static final int onboardingTimeoutValue = 21;

    private Constants() {}

    /** The time offset plus a position, both in microseconds. */
    public static long toTimeUs(long timeOffsetUs, long positionUs) {
        return timeOffsetUs + positionUs;
    }

    /** Index of the last element at or below value; none gives 0 when staying in bounds, else -1. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int low = 0, high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) low = mid + 1; else high = mid - 1;
        }
        return stayInBounds ? Math.max(0, high) : high;
    }

    public static int binarySearchFloor(MultiTypeHolder longs, long value) {
        int low = 0, high = longs.count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (longs.getLong(mid) <= value) low = mid + 1; else high = mid - 1;
        }
        return Math.max(0, high);
    }

    /** Index of the first element at or above value; none gives the last index when staying in bounds, else the length. */
    public static int binarySearchCeil(long[] array, long value, boolean stayInBounds) {
        int low = 0, high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) low = mid + 1; else high = mid - 1;
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }

    /** A four-character code as text, e.g. 0x69736f6d is "isom". */
    public static String formatBrand(int brand) {
        return new String(new char[] {(char) (brand >>> 24 & 0xff), (char) (brand >>> 16 & 0xff),
                (char) (brand >>> 8 & 0xff), (char) (brand & 0xff)});
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long framesToDurationUs(int sampleRate, long frames) {
        return frames * 1000000L / sampleRate;
    }

    /** A handler on the calling thread's looper, or the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
