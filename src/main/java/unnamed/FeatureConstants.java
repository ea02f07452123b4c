/*
 * Shared singletons whose small kind code picks their behavior in execute, toString and get, so
 * one class can serve many callback interfaces. The static members hold app logic: a per-course
 * learning streak is kept in the streak table, and readStreak feeds saveStreak's merge.
 * buildImageResult turns a captured image and its request into an ImagePacket. For JPEGs it reads
 * the EXIF and maps the crop rectangle and transform through the rotation that is still needed.
 * The other members are one-line adapters: clocks, error forwarding, buffer-to-file writing,
 * encoder and component factories.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class FeatureConstants implements TimeSource, Fragmentable, Releasable, FileValidator, EncoderSource, ObjectFactory, ResultFunction, ValueProvider, EncoderFactory, ProviderFactory7, EventAction, FileAttributeSupplier, KeysetParser, Mac2, RectAdjuster {
    public static volatile FeatureConstants instance = null;
    /**
     * Selects the branch taken in execute, toString and get; the named constants below fix it at
     * 1, 2, 3 and 23 to 29.
     */
    public final byte kind;
    public static final FeatureConstants CAPTURE_RESULT = new FeatureConstants((byte) 1);
    public static final FeatureConstants CAPTURE_FLAGS = new FeatureConstants((byte) 2);
    public static final FeatureConstants CAPTURE_OPTIONS = new FeatureConstants((byte) 3);
    public static final FeatureConstants FLAG_TEST_23 = new FeatureConstants((byte) 23);
    public static final FeatureConstants FLAG_TEST_24 = new FeatureConstants((byte) 24);
    public static final FeatureConstants FLAG_TEST_26 = new FeatureConstants((byte) 26);
    public static final FeatureConstants FLAG_TEST_27 = new FeatureConstants((byte) 27);
    public static final FeatureConstants FLAG_TEST_28 = new FeatureConstants((byte) 28);
    public static final FeatureConstants FLAG_TEST_29 = new FeatureConstants((byte) 29);

    @Override
    public final FileAttribute createAttribute() {
        FileAttributeSupplier supplier = FileAttributeSuppliers.ownerOnly;
        return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"));
    }

    public FeatureConstants(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the streak as {best, last, last_day, total_d}. It is all zeros when the course has
     * no row, and each stored value is clamped to at least 0.
     */
    public static int[] readStreak(Context context, int course) {
        int[] streak = new int[4];
        StringBuilder query = new StringBuilder();
        // The course id is an int, so appending it into the SQL leaves no room for quoting
        // problems.
        query.append("Select best, last, last_day, total_d from streak where course = ").append(course);
        Cursor c = DatabaseHelper.getInstance(context).rawQuery(query.toString());
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                streak[0] = Math.max(0, c.getInt(0));
                streak[1] = Math.max(0, c.getInt(1));
                streak[2] = Math.max(0, c.getInt(2));
                streak[3] = Math.max(0, c.getInt(3));
            }
            c.close();
        }
        int todayEpochDay = AppUtils.getTodayEpochDay();
        // A streak survives only if the last active day is today or yesterday. With last_day 100,
        // today 101 keeps last and today 102 resets it to 0. A missing row has last_day 0, so last
        // stays 0.
        if (todayEpochDay > streak[2] + 1) {
            streak[1] = 0;
        }
        return streak;
    }

    /**
     * Merges the given streak with the stored one and upserts the row. It writes the merged values
     * back into the caller's array.
     */
    public static void saveStreak(Context context, int course, int[] streak, int sync) {
        int oldBest = streak[0];
        int oldLast = streak[1];
        int oldLastDay = streak[2];
        // The stored values pass through readStreak, so a stored current streak that has gone
        // stale already counts as 0 here.
        int[] oldStreak = readStreak(context, course);
        // Best never goes down, and a newer stored last_day wins together with its current streak.
        // With stored {5, 3, 200} and incoming {2, 1, 199}, the saved row becomes best 5, last 3,
        // last_day 200.
        if (oldStreak[0] > streak[0]) {
            streak[0] = oldStreak[0];
        }
        if (oldStreak[2] > streak[2]) {
            streak[1] = oldStreak[1];
            streak[2] = oldStreak[2];
        }
        // The current streak cannot exceed the best, so best is raised to match it.
        if (streak[0] < streak[1]) {
            streak[0] = streak[1];
        }
        ContentValues cv = new ContentValues();
        cv.put("best", Integer.valueOf(streak[0]));
        cv.put("last", Integer.valueOf(streak[1]));
        cv.put("last_day", Integer.valueOf(streak[2]));
        cv.put("total_d", Integer.valueOf(streak[3]));
        cv.put("sync", Integer.valueOf(sync));
        AbstractDatabaseHelper imp = DatabaseHelper.getInstance(context);
        // An update that touches no rows means the course has no row yet, so the same values plus
        // the course key are inserted instead.
        int prev = imp.update("streak", cv, "course=?", new String[]{String.valueOf(course)});
        if (prev == 0) {
            cv.put("course", Integer.valueOf(course));
            imp.insert("streak", null, cv);
        }
    }

    @Override
    public final ResourceLoader createLoader(ScheduledCall it) {
        // Builds a loader from the Uri-to-AssetFileDescriptor source that the registry provides.
        return new WrappedLoader(it.build(Uri.class, AssetFileDescriptor.class), (byte) 0);
    }

    @Override
    public final long wallTimeNanos() {
        return System.currentTimeMillis();
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Throwable. It is wrapped in UnhandledErrorException before it
        // reaches the global error hook.
        Throwable t = (Throwable) obj;
        ErrorHooks.onError(new UnhandledErrorException(t));
    }

    @Override
    public final long elapsedNanos() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Expects a CapturePacket and returns an ImagePacket. It throws CaptureException with code 1
     * if a JPEG's EXIF cannot be parsed.
     */
    public final Object buildImageResult(Object input) throws CaptureException {
        CapturePacket inputPackage = (CapturePacket) input;
        CameraImage image = inputPackage.image;
        ProcessingRequest request = inputPackage.request;
        ExifInfo exif = null;
        if (ImageFormats.isJpeg(image.getFormat())) {
            try {
                // The first plane is copied whole so that ExifReader can parse it from a stream.
                // The plane buffer is then rewound so later readers start at byte 0.
                ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                byteBuffer.rewind();
                byte[] data = new byte[byteBuffer.remaining()];
                byteBuffer.get(data);
                exif = new ExifInfo(new ExifReader(new ByteArrayInputStream(data)));
                ByteBuffer buffer = ((ByteBufferSource) image.getPlaneList().get(0)).getBuffer();
                buffer.rewind();
            } catch (IOException e) {
                throw new CaptureException("Failed to extract EXIF data.", 1, e);
            }
        }
        // When the rotation-option quirk is present, this JPEG branch is skipped and the request's
        // rotation and matrix pass through unchanged below.
        ImageCaptureRotationOptionQuirk quirk = (ImageCaptureRotationOptionQuirk) ClassRegistry2.instance.get(ImageCaptureRotationOptionQuirk.class);
        if (quirk != null) {
            ConfigOption option = ConfigDetails.rotationOption;
        } else if (ImageFormats.isJpeg(image.getFormat())) {
            Preconditions2.checkNotNull(exif, "JPEG image must have exif.");
            Size jpegSize = new Size(image.getWidth(), image.getHeight());
            // The rotation still to apply is request.width minus the rotation already recorded in
            // the EXIF. With 90 and an EXIF rotation of 0 it is 90.
            int jpegTargetRotationDegrees = request.width - exif.getRotation();
            int jpegRotationDegrees = jpegTargetRotationDegrees;
            Size outputSize;
            // A quarter-turn swaps width and height, so a 4000x3000 buffer gives a 3000x4000
            // output. An angle of 0 or 180 keeps the size.
            if (SurfaceTransforms.isQuarterTurn(SurfaceTransforms.normalizeDegrees(jpegRotationDegrees))) {
                outputSize = new Size(jpegSize.getHeight(), jpegSize.getWidth());
            } else {
                outputSize = jpegSize;
            }
            RectF bufferRect = new RectF(0.0F, 0.0F, jpegSize.getWidth(), jpegSize.getHeight());
            RectF outputRect = new RectF(0.0F, 0.0F, outputSize.getWidth(), outputSize.getHeight());
            Matrix bufferToOutputMatrix = SurfaceTransforms.computeTransform(bufferRect, outputRect, jpegRotationDegrees, false);
            Rect outputCropRect = new Rect();
            // The crop is mapped into output space. sort() reorders edges that rotation may have
            // flipped, and round() snaps them to whole pixels.
            RectF rectF = new RectF(request.cropRect);
            bufferToOutputMatrix.mapRect(rectF);
            rectF.sort();
            rectF.round(outputCropRect);
            int outputExifOrientation = exif.getRotation();
            Matrix outputTransformMatrix = new Matrix(request.matrix);
            // The request's sensor-to-buffer matrix is followed by the buffer-to-output mapping,
            // so the result maps straight into the rotated output.
            outputTransformMatrix.postConcat(bufferToOutputMatrix);
            // If the image metadata wraps another capture result, the inner one is kept; otherwise
            // an empty result stands in.
            CaptureResult delegatingSourceRotation = image.getImageInfo() instanceof DelegatingSource2 ?
                    ((DelegatingSource2) image.getImageInfo()).delegate : new EmptyCaptureResult();
            image.getFormat();
            return new ImagePacket(image, exif, image.getFormat(), outputSize, outputCropRect, outputExifOrientation, outputTransformMatrix, delegatingSourceRotation);
        }
        // Without a JPEG rotation, the output uses the request's rotation, matrix and crop as
        // given, with the image's own size.
        int outputExifOrientation = request.width;
        Matrix outputTransformMatrix = request.matrix;
        CaptureResult delegatingSourceRotation = image.getImageInfo() instanceof DelegatingSource2 ?
                ((DelegatingSource2) image.getImageInfo()).delegate : new EmptyCaptureResult();
        Size outputSize2 = new Size(image.getWidth(), image.getHeight());
        if (ImageFormats.isJpeg(image.getFormat())) {
            Preconditions2.checkNotNull(exif, "JPEG image must have Exif.");
        }
        return new ImagePacket(image, exif, image.getFormat(), outputSize2, request.cropRect, outputExifOrientation, outputTransformMatrix, delegatingSourceRotation);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object create() {
        return new LockedResource();
    }

    @Override
    public final void execute() {
        // Kind 8 posts code 3 through EventHelper. Every other kind posts a RefreshEvent with code
        // 201.
        switch (this.kind) {
            case 8:
                EventHelper.postCode(3, EventDispatcher.getInstance());
                break;
            default:
                EventDispatcher.getInstance().post(new RefreshEvent(201));
                break;
        }
    }

    @Override
    public final void adjustRects(SourceRequest refreshZoomToRegions, LinkedList transformableRegions) {
        // The free space is split into itemCount + 1 equal steps. With 400 free and 3 items the
        // step is 100.
        int totalParentHeight = LayoutMath.freeSpace(refreshZoomToRegions);
        int availableHeight = totalParentHeight / (refreshZoomToRegions.itemCount + 1);
        Iterator regionIterator = transformableRegions.iterator();
        int currentYOffset = 0;
        while (regionIterator.hasNext()) {
            Rect region = ((ZoomRegion) regionIterator.next()).bounds;
            // The offset accumulates, so the regions are pushed down by 100, 200, 300 and so on.
            // Each keeps its height because top and bottom move together.
            currentYOffset = currentYOffset + availableHeight;
            region.top += currentYOffset;
            region.bottom += currentYOffset;
        }
    }

    @Override
    public final Object createComponent(ComponentContainer componentContainer) {
        return new TranslateJniFactory((ModelFiles) componentContainer.get(ModelFiles.class), (ComponentResolver) componentContainer.get(ComponentResolver.class), (ComponentInstance) componentContainer.get(ComponentInstance.class));
    }

    @Override
    public final boolean validate(Object obj, File file, DecodeOptions options) {
        // Writes the ByteBuffer to the file and returns true. Any IOException is reported as false
        // and not thrown.
        ByteBuffer buffer = (ByteBuffer) obj;
        try {
            FileUtils.writeBuffer(buffer, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
            return false;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    public final int getFlags() {
        return 16;
    }

    @Override
    public final EncoderSource createEncoder(int eventType) {
        // Event types 2, 4, 5 and 6 get their own handler, each built with code 17. Any other type
        // falls back to a PrefsHelper built with code 10.
        switch (eventType) {
            case 2:
                return new ClickAction((byte) 17);
            case 4:
                return new StreakManager((byte) 17);
            case 5:
                return new InAppNotifier((byte) 17);
            case 6:
                return new TaggedValue((byte) 17);
            default:
                return new PrefsHelper((byte) 10);
        }
    }

    // The flag this constant stands for, read with its default (ValueProvider).
    @Override
    public final Object get() {
        switch (this.kind) {
            // Each case reads one flag through its factory with a numeric id, a key and a default.
            case 23: {
                AdsFlags.supplier.get();
                boolean booleanValue = ((Boolean) AdsFlags.factory.createBoolean(11, "45770412", true).get()).booleanValue();
                return new Boolean(booleanValue);
            }
            case 24: {
                List flags = FlagDefaults.values;
                MeasurementFlags.supplier.get();
                return (String) MeasurementFlags.factory.createString(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            }
            case 26: {
                List flags = FlagDefaults.values;
                MeasurementFlags.supplier.get();
                return (String) MeasurementFlags.factory.createString(8, "measurement.config.url_scheme", "https").get();
            }
            case 27: {
                List flags = FlagDefaults.values;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlags.factory.createLong(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
            }
            case 28: {
                List flags = FlagDefaults.values;
                MeasurementFlags.supplier.get();
                // The flag is stored as a Long but returned as an int, so the value is cut to its
                // low 32 bits.
                return (int) ((Long) MeasurementFlags.factory.createLong(25, "measurement.rb.attribution.client.min_ad_services_version", 7L).get()).longValue();
            }
            // Kind 29 and any kind not listed above read this boolean flag.
            default: {
                List flags = FlagDefaults.values;
                MeasurementFlags.supplier.get();
                return (Boolean) MeasurementFlags.factory.createBoolean(30, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
        }
    }
}
