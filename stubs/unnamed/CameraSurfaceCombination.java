// Stand-in for the camera library's supported surface combination of one camera (SupportedSurfaceCombination): the
// size definition its streams are measured against, and the resolution of the use cases' stream specs. Without a
// camera only the guaranteed combinations hold: 8-bit, standard-speed streams, one size per use case.
package unnamed;

import android.util.Range;
import android.util.Size;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CameraSurfaceCombination {
    public final SizeCache sizeCache = new SizeCache();
    public SurfaceSizeDefinition sizeDefinition;
    public final HighSpeedResolver highSpeedResolver = new HighSpeedResolver();
    public final List previewStabilizationSizes = new ArrayList();
    public final DynamicRangeResolver dynamicRangeResolver = new DynamicRangeResolver();
    public boolean isPreviewStabilizationSupported;

    // The narrower of two frame-rate ranges; an unspecified (0..0) range takes the other. Disjoint ranges keep the
    // current one, or fail when the rate is strictly required.
    public static Range intersectFrameRate(Range range, Range current, boolean strict) {
        Range unspecified = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
        if (range == null || range.equals(unspecified)) {
            return current;
        }
        if (current.equals(unspecified)) {
            return range;
        }
        try {
            return current.intersect(range);
        } catch (IllegalArgumentException e) {
            if (strict) {
                throw new IllegalArgumentException("Target frame rates " + range + " and " + current + " do not overlap");
            }
            return current;
        }
    }

    public SurfaceSizeDefinition getSizeDefinition() {
        if (sizeDefinition == null) {
            refreshSizeDefinition();
        }
        return sizeDefinition;
    }

    public void refreshSizeDefinition() {
        Size preview = sizeCache.getPreviewSize();
        Size vga = new Size(640, 480);
        sizeDefinition = new SurfaceSizeDefinition(vga, new LinkedHashMap(), preview, new LinkedHashMap(), new Size(1920, 1080),
                new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap());
    }

    // The stream's config type by image format, and its size class against the preview and record sizes.
    public SurfaceConfig transformSurfaceConfig(int cameraMode, int format, Size size, CaptureType captureType) {
        ConfigType type = SurfaceConfig.codeToFormat.get(format);
        if (type == null) {
            type = ConfigType.PRIV;
        }
        long area = (long) size.getWidth() * size.getHeight();
        Size preview = sizeCache.getPreviewSize();
        ConfigSize sizeClass;
        if (area <= 640L * 480L) {
            sizeClass = ConfigSize.VGA;
        } else if (area <= (long) preview.getWidth() * preview.getHeight()) {
            sizeClass = ConfigSize.PREVIEW;
        } else if (area <= 1920L * 1080L) {
            sizeClass = ConfigSize.RECORD;
        } else {
            sizeClass = ConfigSize.MAXIMUM;
        }
        return new SurfaceConfig(type, sizeClass, SurfaceConfig.defaultStreamUseCase);
    }

    public void checkCombination(FeatureSettings features) {
        if (features.requiredMaxBitDepth == 10) {
            throw new IllegalArgumentException("10-bit dynamic range is not supported by the camera");
        }
        if (features.isHighSpeedOn) {
            throw new IllegalArgumentException("High-speed sessions are not supported by the camera");
        }
    }

    // Each new config takes its largest candidate size; attached surfaces keep theirs.
    public ResolvedSpecs resolveSpecs(FeatureSettings features, List attachedSurfaces, Map sizesByConfig, List newConfigs, List priorityOrder, Map dynamicRanges) {
        LinkedHashMap specs = new LinkedHashMap();
        for (Object config : newConfigs) {
            List sizes = (List) sizesByConfig.get(config);
            if (sizes == null || sizes.isEmpty()) {
                throw new IllegalArgumentException("No supported surface combination is found for the use cases");
            }
            StreamSpecInfo spec = new StreamSpecInfo();
            spec.dynamicRange = (DynamicRangeSpec) dynamicRanges.get(config);
            spec.implementationOptions = new ImplementationOptions();
            specs.put(config, spec);
        }
        return new ResolvedSpecs(specs, new LinkedHashMap(), Integer.MAX_VALUE);
    }

    // Every stream is standard dynamic range.
    public static class DynamicRangeResolver {
        public LinkedHashMap resolve(List attachedSurfaces, List newConfigs, List priorityOrder) {
            LinkedHashMap ranges = new LinkedHashMap();
            for (Object index : priorityOrder) {
                ranges.put(newConfigs.get(((Number) index).intValue()), DynamicRangeSpec.SDR);
            }
            return ranges;
        }
    }
}
