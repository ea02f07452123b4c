package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SurfaceConfig {

    /**
     * Every SurfaceConfig built without an explicit use case is expected to take this value.
     */
    public static final m27 defaultStreamUseCase;

    public static final Map<e77, Integer> formatToCode;

    public static final LinkedHashMap<Integer, e77> codeToFormat;

    public static final c77[] supportedSizes;

    static {
        m27 streamUseCase = m27.DEFAULT;
        defaultStreamUseCase = streamUseCase;
        supportedSizes = new c77[]{c77.S720P_16_9, c77.S1080P_4_3, c77.S1080P_16_9, c77.S1440P_16_9, c77.UHD, c77.X_VGA};
        // Each config type maps to exactly one format code, and the codes are all distinct. That
        // keeps the reverse map below one-to-one.
        formatToCode = lj4.d(new ic5[]{new ic5(e77.YUV, 35), new ic5(e77.JPEG, 256), new ic5(e77.JPEG_R, 4101), new ic5(e77.RAW, 32), new ic5(e77.PRIV, 34)});
        // reverse lookup: format code -> config type
        Set<Map.Entry<e77, Integer>> entries = formatToCode.entrySet();
        int capacity = lj4.c(x01.j(entries, 10));
        // The map capacity is never below 16.
        LinkedHashMap<Integer, e77> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Map.Entry<e77, Integer> entry : entries) {
            // If two types ever shared a code, the later entry would overwrite the earlier one
            // here.
            linkedHashMap.put(((Number) entry.getValue()).intValue(), entry.getKey());
        }
        codeToFormat = linkedHashMap;
    }

    public final e77 configType;

    public final c77 configSize;

    public final m27 streamUseCase;
    public final int formatCode;

    public SurfaceConfig(e77 configType, c77 configSize, m27 streamUseCase) {
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
        Integer num = formatToCode.get(configType);
        // A config type with no entry in formatToCode gets code 0.
        this.formatCode = num != null ? num.intValue() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig surfaceConfig = (SurfaceConfig) other;
        // formatCode is left out because it is derived from configType.
        return configType == surfaceConfig.configType && configSize == surfaceConfig.configSize && streamUseCase == surfaceConfig.streamUseCase;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals. With hashes t, s and u, the result is (s +
        // t*31)*31 + u.
        return streamUseCase.hashCode() + ((configSize.hashCode() + (configType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SurfaceConfig(configType=" + configType + ", configSize=" + configSize + ", streamUseCase=" + streamUseCase + ')';
    }
}
