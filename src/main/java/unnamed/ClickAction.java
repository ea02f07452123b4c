/*
 * One class implements many unrelated single-method interfaces. Its static instances differ only
 * in a kind byte, which onClick, adjustRects, toString and getConfigValue switch on while the
 * other methods ignore it. Most methods return fixed answers. The rest are small helpers: choosing
 * a barcode writer by format, shifting laid-out rects, parsing a three-digit ASCII status code,
 * looking up services by class, and reading remote config flags with defaults. The static
 * mapUseCase maps a camera use case to its capture type with ordered instanceof checks.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public final class ClickAction implements OnOptionClickListener, EncoderSource, SessionFactory, ProviderFactory7, RectAdjuster, Dismissable, FileSource, ValueMapper2, MarkerInterface, BarcodeWriter, ChunkReader, KeysetParser, ServiceLocator, Mac2 {
    /**
     * Shared instances for the kinds used elsewhere; any other kind is created through the public
     * constructor.
     */
    public static final ClickAction KIND_1 = new ClickAction((byte)1);
    public static final ClickAction KIND_2 = new ClickAction((byte)2);
    public static final ClickAction KIND_3 = new ClickAction((byte)3);
    public static final ClickAction KIND_23 = new ClickAction((byte)23);
    public static final ClickAction KIND_26 = new ClickAction((byte)26);
    public static final ClickAction KIND_27 = new ClickAction((byte)27);
    public static final ClickAction KIND_28 = new ClickAction((byte)28);
    public static final ClickAction KIND_29 = new ClickAction((byte)29);
    /**
     * Set at construction and never changed.
     */
    public final byte kind;
    // As a camera rotation listener (RotationProvider's source): the use case whose target rotation it sets.
    public Object target;

    /**
     * Checks run in order and the first match wins, so a use case matching several checks maps to
     * the earliest one; anything unmatched yields UNDEFINED.
     */
    public static UseCaseCaptureType mapUseCase(final FeatureCombo useCase) {
        // getClass() dereferences useCase, so a null argument throws NullPointerException before
        // any check.
        useCase.getClass();
        if (useCase instanceof Preview) {
            return UseCaseCaptureType.PREVIEW;
        }
        if (useCase instanceof ImageCapture) {
            return UseCaseCaptureType.IMAGE_CAPTURE;
        }
        if (useCase instanceof ImageAnalysis) {
            return UseCaseCaptureType.IMAGE_ANALYSIS;
        }
        if (UseCaseChecks.isVideoCapture(useCase)) {
            return UseCaseCaptureType.VIDEO_CAPTURE;
        }
        if (useCase instanceof SessionState2) {
            return UseCaseCaptureType.STREAM_SHARING;
        }
        return UseCaseCaptureType.UNDEFINED;
    }

    public ClickAction(final byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ModelLoader createLoader(final ScheduledCall call) {
        // Ignores call and builds a new loader on every call.
        return new OpenerModelLoader(new StreakManager((byte)6), (byte)0);
    }

    @Override
    public final void fetch(final MessageDigestUpdater key, final CacheWriter call) {
    }

    /**
     * Identity mapping that returns its argument unchanged, matching the name toString gives kind
     * 11.
     */
    @Override
    public final Object apply(final Object obj) {
        return obj;
    }

    public final byte[] serialize(final Object obj) {
        final Integer value = (Integer)obj;
        // Always throws UnsupportedOperationException. The cast runs first, so a non-Integer
        // argument throws ClassCastException instead.
        throw new UnsupportedOperationException();
    }

    // PressFeedbackListener's release handler (the dashboard's items row, kind 8): the click below.
    @Override
    public final boolean onOptionClick(final View view) {
        return onClick(view);
    }

    /**
     * Both branches return false. Kind 8 posts an analytics event, and every other kind posts a
     * sticky RefreshEvent(201), which subscribers registering later still receive.
     */
    public final boolean onClick(final View view) {
        switch (this.kind) {
            case 8: {
                Analytics.postEvent(3, EventBus.getDefault());
                return false;
            }
            default: {
                EventBus.getDefault().postSticky(new RefreshEvent(201));
                return false;
            }
        }
    }

    @Override
    public final void adjustRects(final SourceRequest sourceRequest, final LinkedList list) {
        switch (this.kind) {
            default: {
                final int totalSpace = LayoutMath.freeSpace(sourceRequest);
                final BoundsProvider frame = sourceRequest.canvas;
                // The free space is spread across the row with integer division. With free space
                // 90 and rowSize 3, step is 30: the first non-edge item's right moves left by 30
                // and its left by 60, and the second's right by 60 and its left by 90, so each
                // item shifts further left and widens by step.
                final int step = totalSpace / sourceRequest.rowSize;
                int offset = step;
                for (final Object item : list) {
                    final Rect rect = ((LaidOutItem)item).bounds;
                    // Items already touching the right edge stay anchored there
                    if (rect.right == frame.getRight()) {
                        // Because rect.right already equals the frame's right, these first two
                        // steps leave it in place. Only left moves, by the current offset, which
                        // widens the item without advancing offset.
                        rect.left += frame.getRight() - rect.right;
                        rect.right = frame.getRight();
                        rect.left -= offset;
                        continue;
                    }
                    rect.right -= offset;
                    offset += step;
                    rect.left -= offset;
                }
                return;
            }
            case 7: {
                // Kind 7 adds half the free space to each item's top and bottom, moving it without
                // resizing. Integer division means a free space of 7 gives a shift of 3.
                final int shift = LayoutMath.freeSpace(sourceRequest) / 2;
                for (final Object item : list) {
                    final Rect rect = ((LaidOutItem)item).bounds;
                    rect.top += shift;
                    rect.bottom += shift;
                }
                return;
            }
        }
    }

    @Override
    public final Object createComponent(final ComponentContainer container) {
        return new pe2(container.c(cw4.class));
    }

    @Override
    public final void seekTo(final long position) {
    }

    public final int getVersion() {
        return 1;
    }

    @Override
    public final String toString() {
        // Only kind 11 has a custom name; all other kinds use Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 11: {
                return "IdentityFunction";
            }
        }
    }

    public final Object parseStatusCode(final byte[] array) {
        if (array.length >= 3) {
            // Only the length is checked. Each of the first three bytes is read as an ASCII digit
            // by subtracting '0' (48), so bytes "404" give 4*100 + 0*10 + 4 = 404, and any
            // trailing bytes are ignored.
            return (array[0] - 48) * 100 + (array[1] - 48) * 10 + (array[2] - 48);
        }
        // Arrays shorter than three bytes throw, with the bytes decoded as US-ASCII in the
        // message.
        throw new NumberFormatException("Malformed status code ".concat(new String(array, java.nio.charset.StandardCharsets.US_ASCII)));
    }

    @Override
    public final BitMatrix r(final String contents, final int format, final EnumMap hints) {
        EncoderSource encoder = null;
        chooseEncoder: {
            // Picks a writer by the format's ordinal, then delegates with the original arguments.
            // An unsupported ordinal is reported through Preconditions.fail, and the method
            // returns null if that call returns.
            switch (Analytics.formatOrdinal(format)) {
                default: {
                    Preconditions.fail("No encoder available for format ".concat(Analytics.formatName(format)));
                    return null;
                }
                case 0: {
                    encoder = new AppRatingHelper((byte)6);
                    break chooseEncoder;
                }
                case 1: {
                    encoder = new CodabarEncoder();
                    break chooseEncoder;
                }
                case 8: {
                    encoder = new OneDimensionalCodeWriter((byte)0);
                    break chooseEncoder;
                }
                case 4: {
                    encoder = new OneDimensionalCodeWriter((byte)1);
                    break chooseEncoder;
                }
                case 5: {
                    encoder = new ComponentKind((byte)8);
                    break chooseEncoder;
                }
                case 2: {
                    encoder = new OneDimensionalCodeWriter((byte)2);
                    break chooseEncoder;
                }
                case 3: {
                    encoder = new OneDimensionalCodeWriter((byte)3);
                    break chooseEncoder;
                }
                case 6: {
                    encoder = new UPCEANWriter((byte)1);
                    break chooseEncoder;
                }
                case 7: {
                    encoder = new UPCEANWriter((byte)0);
                    break chooseEncoder;
                }
                case 15: {
                    encoder = new UPCEANWriter((byte)2);
                    break chooseEncoder;
                }
                case 11: {
                    encoder = new TypedDispatcher((byte)17);
                    break chooseEncoder;
                }
                case 14: {
                    encoder = new MultiActionHandler((byte)27);
                    break chooseEncoder;
                }
                case 10: {
                    encoder = new PrefsHelper((byte)16);
                    break chooseEncoder;
                }
            }
        }
        // Only reached from a case that assigned encoder, so encoder is non-null here.
        return encoder.encode(contents, format, hints);
    }

    @Override
    public final long read(final MediaExtractorInput input) {
        return -1L;
    }

    @Override
    public final File getFile(final MessageDigestUpdater messageDigestUpdater) {
        return null;
    }

    public final boolean isValid(final Object value) {
        return true;
    }

    @Override
    public final SeekMap getTrackGroup() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public final Object getService(final Class clazz) {
        // Only two classes get a value. r39 gets the shared StringInterleaver.a. FieldSchemaSource
        // gets a new instance, but only while the AtomicBoolean f3a.a.b is false. Any other class,
        // and FieldSchemaSource once that flag is set, gives null.
        if (clazz.equals(r39.class)) {
            return clazz.cast(StringInterleaver.a);
        }
        if (clazz.equals(FieldSchemaSource.class) && !((AtomicBoolean)f3a.a.b).get()) {
            return clazz.cast(new FieldSchemaSource((byte)0));
        }
        return null;
    }

    public final Object getConfigValue() {
        // Each branch calls SUPPLIER.get() and discards the result, then reads one flag from a
        // registry by index, name and default value.
        switch (this.kind) {
            default: {
                List entries = Settings2.a;
                UploadFlagsSource.SUPPLIER.get();
                // Every kind without its own branch returns this boolean flag, which defaults to
                // true.
                return (Boolean)UploadFlags.REGISTRY.booleanFlag(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
            }
            case 28: {
                List entries = Settings2.a;
                UploadFlagsSource.SUPPLIER.get();
                // Kind 28 narrows the long flag to int, so a value above Integer.MAX_VALUE wraps.
                return (int)((Long)UploadFlags.REGISTRY.longFlag(80, "measurement.upload.max_batch_size", 65536L).get()).longValue();
            }
            case 23: {
                ClientFlagsSource.SUPPLIER.get();
                // Kind 23 reads from ClientFlags rather than UploadFlags, defaults to false, and
                // boxes the result in a new Boolean.
                final boolean booleanValue = (Boolean)ClientFlags.REGISTRY.booleanFlag(10, "45771837", false).get();
                return new Boolean(booleanValue);
            }
            case 27: {
                List entries = Settings2.a;
                UploadFlagsSource.SUPPLIER.get();
                return (Long)UploadFlags.REGISTRY.longFlag(78, "measurement.upload.max_queue_time", 518400000L).get();
            }
            case 26: {
                List entries = Settings2.a;
                UploadFlagsSource.SUPPLIER.get();
                return (Long)UploadFlags.REGISTRY.longFlag(39, "measurement.sgtm.batch.long_queuing_threshold", 14400000L).get();
            }
        }
    }
}
