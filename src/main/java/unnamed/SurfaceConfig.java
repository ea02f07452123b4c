/*
 * Describes one stream surface as an immutable value made of a config type, a size and a stream
 * use case. Each surface also gets the integer code that a fixed table assigns to its type. The
 * static block builds that table once, along with a reverse map from code back to type, before any
 * instance exists, and the constructor reads it. Equality and hashing use only the three given
 * fields, so two equal configs also agree on formatCode.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SurfaceConfig {

    public static final StreamUseCase defaultStreamUseCase;

    public static final Map<ConfigType, Integer> formatToCode;

    /**
     * Holds formatToCode with keys and values swapped, in its entry order; the five codes are
     * distinct, so no entry is lost.
     */
    public static final LinkedHashMap<Integer, ConfigType> codeToFormat;

    public static final ConfigSize[] supportedSizes;

    static {
        StreamUseCase streamUseCase = StreamUseCase.DEFAULT;
        defaultStreamUseCase = streamUseCase;
        supportedSizes = new ConfigSize[]{ConfigSize.S720P_16_9, ConfigSize.S1080P_4_3, ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9, ConfigSize.UHD, ConfigSize.X_VGA};
        formatToCode = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(ConfigType.YUV, 35), new Pair(ConfigType.JPEG, 256), new Pair(ConfigType.JPEG_R, 4101), new Pair(ConfigType.RAW, 32), new Pair(ConfigType.PRIV, 34)});
        // reverse lookup: format code -> config type
        Set<Map.Entry<ConfigType, Integer>> entries = formatToCode.entrySet();
        // The initial capacity is KotlinMaps.c applied to the entry count (five here), raised to
        // at least 16.
        int capacity = KotlinMaps.c(CollectionsKt.collectionSizeOrDefault(entries, 10));
        LinkedHashMap<Integer, ConfigType> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Map.Entry<ConfigType, Integer> entry : entries) {
            linkedHashMap.put(((Number) entry.getValue()).intValue(), entry.getKey());
        }
        codeToFormat = linkedHashMap;
    }

    public final ConfigType configType;

    public final ConfigSize configSize;

    public final StreamUseCase streamUseCase;
    public final int formatCode;

    public SurfaceConfig(ConfigType configType, ConfigSize configSize, StreamUseCase streamUseCase) {
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
        Integer num = formatToCode.get(configType);
        // A type with no entry in formatToCode, null included, gets 0 instead of failing on
        // unboxing a null.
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
        return configType == surfaceConfig.configType && configSize == surfaceConfig.configSize && streamUseCase == surfaceConfig.streamUseCase;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as equals with multiplier 31, leaving out the derived
        // formatCode; unlike equals, it needs all three non-null.
        return streamUseCase.hashCode() + ((configSize.hashCode() + (configType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SurfaceConfig(configType=" + configType + ", configSize=" + configSize + ", streamUseCase=" + streamUseCase + ')';
    }
}
