/*
 * Sets up zero-shutter-lag reprocessing for a camera. configure picks the largest supported size
 * and checks that a private-format input can be reprocessed to JPEG. It then adds a nine-image
 * reader's surface as a session output and records matching dimensions as the reprocessing input
 * configuration. ZslImage objects are taken from a queue by dequeueImage, and clearImageQueue
 * closes them. Each configure and reset first releases the earlier reader and surface.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.compat.quirk.ZslDisablerQuirk;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ZslControl implements ZslControlApi {
    public final CameraInfo2 cameraCharacteristics;
    public final List supportedSizes;
    public final LazyPreferences streamMap;
    /**
     * Decided once at construction: if a ZslDisablerQuirk is present, ZSL stays off for the
     * lifetime of this instance.
     */
    public final boolean zslDisabled;
    public final SqliteSchemaHelper imageQueue;
    /**
     * Set together only at the end of a successful configure, and cleared together by
     * releaseResources.
     */
    public SafeCloseImageReader reprocessingImage;
    public SurfaceFrameSource inputSurface;
    public boolean suspended;
    public boolean ready;

    public ZslControl(ZslConfig config) {
        this.cameraCharacteristics = config.cameraInfo;
        StreamMapSupplier supplier = new StreamMapSupplier(this, (byte) 27);
        this.streamMap = new LazyPreferences(supplier);
        this.imageQueue = new SqliteSchemaHelper(new ErrorLogger());
        this.zslDisabled = QuirkSettings.getInstance().get(ZslDisablerQuirk.class) != null;
        this.supportedSizes = SizeUtils.getSupportedSizes(this.cameraCharacteristics);
    }

    @Override
    public final void configure(CaptureConfigBuilder builder) {
        int maxArea;
        Size size;
        SessionBuilder sessionBuilder = builder.sessionBuilder;
        // Releases any earlier reader and surface first, so even the early returns below leave
        // nothing from a previous configuration.
        this.releaseResources();
        // Being suspended, being disabled by the quirk and lacking ZSL support each set resetMode
        // to 1 and add nothing.
        if (this.suspended) {
            sessionBuilder.resetMode = 1;
            return;
        }
        if (this.zslDisabled) {
            sessionBuilder.resetMode = 1;
            return;
        }
        CameraInfo2.DEFAULT.getClass();
        if (!ZslSupport.isSupported(this.cameraCharacteristics)) {
            AppLog.log(4, "CXCP");
            sessionBuilder.resetMode = 1;
            return;
        }
        // Pick the supported size with the largest area
        Iterator iterator = this.supportedSizes.iterator();
        // An empty list gives null, and a single element is taken as it is. Otherwise ties keep
        // the earlier size: 4000x3000 and 3000x4000 both have an area of 12,000,000, so the first
        // one wins.
        if (!iterator.hasNext()) {
            size = null;
        } else {
            Object maxElem = iterator.next();
            if (!iterator.hasNext()) {
                size = (Size) maxElem;
            } else {
                Size first = (Size) maxElem;
                first.getClass();
                maxArea = first.getWidth() * first.getHeight();
                do {
                    Object element = iterator.next();
                    Size candidate = (Size) element;
                    candidate.getClass();
                    int area = candidate.getWidth() * candidate.getHeight();
                    if (maxArea < area) {
                        maxElem = element;
                        maxArea = area;
                    }
                } while (iterator.hasNext());
                size = (Size) maxElem;
            }
        }
        // With no supported size, this returns without setting resetMode, unlike the earlier
        // exits.
        if ((size) == null) {
            AppLog.log(5, "CXCP");
            return;
        }
        if (AppLog.log(3, "CXCP")) {
            size.toString();
        }
        // 34 is ImageFormat.PRIVATE, 256 is ImageFormat.JPEG
        int imageFormat = 34;
        int[] imageFormats = ((StreamConfigurationMap) this.streamMap.getValue()).getValidOutputFormatsForInput(34);
        imageFormats.getClass();

        // Reprocessing needs JPEG among the outputs valid for a private-format input; without it,
        // configure returns with no surfaces added.
        if (!ArgumentReader.contains(imageFormats, 256)) {
            AppLog.log(5, "CXCP");
            return;
        }
        final int maxImages = 9;
        ImageReaderWrapper imageReader = new ImageReaderWrapper(size.getWidth(), size.getHeight(), imageFormat, maxImages);
        ImageSurfaceHolder surfaceHolder = imageReader.surfaceHolder;
        surfaceHolder.getClass();
        SafeCloseImageReader image = new SafeCloseImageReader(imageReader);
        imageReader.setOnImageAvailableListener(new TaggedListener(this, (byte) 29), ExecutorProvider.get());
        Surface surface = image.getSurface();
        if (surface != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            Size surfaceSize = new Size(width, height);
            SurfaceFrameSource frameSource = new SurfaceFrameSource(surface, surfaceSize, imageFormat);
            // When this frame source terminates, ReleaseCallback type 3 runs for the reader on the
            // scheduler, tying the reader's lifetime to the surface.
            SurfaceWrapper.wrap(frameSource.terminationFuture).addListener(new ReleaseCallback(image, (byte) 3), SchedulerHolder.getScheduler());
            // The same surface is registered as an output config, as a session surface and in the
            // builder's surface list, where the contains check keeps it from being listed twice.
            builder.addOutputConfig(frameSource, DynamicRangeMode.STANDARD, null, -1);
            sessionBuilder.addSurface(surfaceHolder);
            ArrayList surfaces = builder.surfaces;
            if (!surfaces.contains(surfaceHolder)) {
                surfaces.add(surfaceHolder);
            }

            int inputWidth = image.getWidth();
            int inputHeight = image.getHeight();
            int inputFormat = image.getImageFormat();
            builder.inputConfiguration = new InputConfiguration(inputWidth, inputHeight, inputFormat);
            // These fields are set only on this path, so when the surface is null both stay null
            // and the next release has nothing to free.
            this.reprocessingImage = image;
            this.inputSurface = frameSource;
        } else {
            Logger2.error("Required value was null.");
        }
    }

    @Override
    public final void reset() {
        this.releaseResources();
    }

    public final void clearImageQueue() {
        SqliteSchemaHelper queue = this.imageQueue;

        // Emptiness is checked under the lock, and each removal happens outside it; images are
        // closed one by one until the queue reports empty.
        while (true) {
            boolean empty;
            synchronized (queue.secondary) {
                empty = ((ArrayDeque) queue.primary).isEmpty();
            }

            if (empty) {
                return;
            }

            ((ZslImage) queue.removeLastItem()).close();
        }
    }

    @Override
    public final ZslImage dequeueImage() {
        try {
            // An empty queue shows up as NoSuchElementException, which is logged and turned into
            // null, so callers must handle a null image.
            return (ZslImage) this.imageQueue.removeLastItem();
        } catch (NoSuchElementException e) {
            AppLog.log(5, "CXCP");
            return null;
        }
    }

    @Override
    public final boolean isSuspended() {
        return this.suspended;
    }

    @Override
    public final void setSuspended(boolean value) {
        // Clears queued images only on a change from false to true; setting true twice, or
        // resuming, leaves the queue alone.
        if (this.suspended != value && value) {
            this.clearImageQueue();
        }
        this.suspended = value;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final void setReady(boolean value) {
        this.ready = value;
    }

    @Override
    public final boolean isCompatible(DeferrableSurface surface, CaptureSessionConfig config) {
        Size size = surface.size;
        config.getClass();

        InputConfiguration inputConfig = config.inputConfiguration;
        // True only when the session has an input configuration and the surface matches its
        // format, width and height exactly, as a 4000x3000 private-format surface does against a
        // 4000x3000 private input.
        return (inputConfig != null) && ((surface.format == inputConfig.getFormat()) && ((size.getWidth() == inputConfig.getWidth()) && (size.getHeight() == inputConfig.getHeight())));
    }

    /**
     * Registers a release listener on the termination future, so the image reader closes only once
     * the surface terminates, stops queueing its images, then releases the frame source. The queue
     * is cleared even when nothing was configured, so repeat calls only clear the queue.
     */
    public final void releaseResources() {
        SurfaceFrameSource surfaceFrame = this.inputSurface;
        if (surfaceFrame != null) {
            SafeCloseImageReader disposable = this.reprocessingImage;
            if (disposable != null) {
                SurfaceWrapper.wrap(surfaceFrame.terminationFuture).addListener(new ReleaseCallback(disposable, (byte) 4), SchedulerHolder.getScheduler());
                disposable.reader.setOnImageAvailableListener(null, null);
                this.reprocessingImage = null;
            }
            surfaceFrame.release();
            this.inputSurface = null;
        }
        this.clearImageQueue();
    }
}
