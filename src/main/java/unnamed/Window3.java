/*
 * Holds the description of one timeline window for a media player: its item, an optional live
 * configuration, start and duration times, and the range of periods it covers. A shared
 * placeholder tag and media item are built once in the static initializer. The constructor gives
 * them to every new instance, and set reuses them when it overwrites every field and resets the
 * times, period indices and placeholder flag. equals compares every instance field, and hashCode
 * mixes the same fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Window3 {
    public Object tag;
    public PlayerMediaItem mediaItem;
    public LiveConfig manifest;
    public long windowStartTimeMs;
    public long presentationStartTimeMs;
    public long windowDurationUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    /**
     * This field is assigned only in the static initializer below, which runs before any
     * constructor can.
     */
    public static final PlayerMediaItem PLACEHOLDER_MEDIA_ITEM;
    public static final Object PLACEHOLDER_TAG;
    public boolean isPlaceholder;

    public final boolean isLive() {
        // A window counts as live exactly when it has a live configuration, whatever isDynamic
        // says.
        return manifest != null;
    }


    public final void set(
            PlayerMediaItem mediaItem,
            boolean isSeekable,
            boolean isDynamic,
            LiveConfig manifest,
            long defaultPositionUs,
            long durationUs) {
        // The tag is always reset to the shared placeholder, because set takes no tag argument.
        this.tag = PLACEHOLDER_TAG;
        this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        // All three start and duration times get the same sentinel value, one above
        // Long.MIN_VALUE, rather than zero.
        this.windowStartTimeMs = -9223372036854775807L;
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowDurationUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        positionInFirstPeriodUs = 0L;
        isPlaceholder = false;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Window3.class.equals(o.getClass())) {
            Window3 that = (Window3) o;
            return Objects.equals(this.tag, that.tag) && Objects.equals(this.mediaItem, that.mediaItem) && Objects.equals(this.manifest, that.manifest) && this.windowStartTimeMs == that.windowStartTimeMs && this.presentationStartTimeMs == that.presentationStartTimeMs && this.windowDurationUs == that.windowDurationUs && this.isSeekable == that.isSeekable && this.isDynamic == that.isDynamic && this.isPlaceholder == that.isPlaceholder && this.defaultPositionUs == that.defaultPositionUs && this.durationUs == that.durationUs && this.firstPeriodIndex == that.firstPeriodIndex && this.lastPeriodIndex == that.lastPeriodIndex && this.positionInFirstPeriodUs == that.positionInFirstPeriodUs;
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode() {
        int result = 7;
        // Unlike equals, these two calls need a non-null tag and mediaItem. The constructor and
        // set both supply non-null values, while manifest may be null and then counts as 0.
        result = 31 * result + this.tag.hashCode();
        result = 31 * result + this.mediaItem.hashCode();
        result = 31 * 31 * result + (this.manifest == null ? 0 : this.manifest.hashCode());
        // Each long is folded to an int by XOR of its high and low 32 bits, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (this.windowStartTimeMs ^ this.windowStartTimeMs >>> 32);
        result = 31 * result + (int) (this.presentationStartTimeMs ^ this.presentationStartTimeMs >>> 32);
        result = 31 * result + (int) (this.windowDurationUs ^ this.windowDurationUs >>> 32);
        result = 31 * result + (this.isSeekable ? 1 : 0);
        result = 31 * result + (this.isDynamic ? 1 : 0);
        result = 31 * result + (this.isPlaceholder ? 1 : 0);
        result = 31 * result + (int) (this.defaultPositionUs ^ this.defaultPositionUs >>> 32);
        result = 31 * result + (int) (this.durationUs ^ this.durationUs >>> 32);
        result = 31 * result + this.firstPeriodIndex;
        result = 31 * result + this.lastPeriodIndex;
        result = 31 * result + (int) (this.positionInFirstPeriodUs ^ this.positionInFirstPeriodUs >>> 32);
        return result;
    }

    static {
        // A fresh Object gives the placeholder tag an identity that no other tag can equal.
        Object placeholderTag = new Object();
        PLACEHOLDER_TAG = placeholderTag;
        ClippingConfigBuilder clock = new ClippingConfigBuilder();
        ConstantFalseClock falseClock = new ConstantFalseClock();
        List emptyList = Collections.emptyList();
        IterablesList emptyIterables = ImmutableList3.EMPTY;
        ImmutableArray emptyArray = ImmutableArray.EMPTY;
        LiveConfigBuilder manifestInfo = new LiveConfigBuilder();
        RequestInfo periodStub = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        MediaRequest request;
        if (uri != null) {
            // The request uses the empty Uri, two nulls, the empty list and array, and the same
            // sentinel time that set uses.
            request = new MediaRequest(uri, null, null, emptyList, emptyArray, -9223372036854775807L);
        } else {
            request = null;
        }

        PLACEHOLDER_MEDIA_ITEM = new PlayerMediaItem("androidx.media3.common.Timeline", new ClippingConfig(clock), request, new LiveConfig(manifestInfo), MediaDetails.EMPTY, periodStub);
        String constantsName = Constants.TAG;
    }

    public Window3() {
        Object placeholderTag = PLACEHOLDER_TAG;
        PlayerMediaItem placeholderItem = PLACEHOLDER_MEDIA_ITEM;
        this.tag = placeholderTag;
        this.mediaItem = placeholderItem;
    }
}
