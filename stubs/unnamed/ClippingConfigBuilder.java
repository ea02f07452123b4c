// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder (renamed): no clipping, from the
// start to the end of the source.
package unnamed;

public final class ClippingConfigBuilder {
    public long startPositionMs = 0;
    // The library's "end of source" time.
    public long endPositionMs = Long.MIN_VALUE;
}
