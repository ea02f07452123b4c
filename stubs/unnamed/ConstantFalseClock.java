// Stand-in for Media3's MediaItem.DrmConfiguration.Builder (renamed): the placeholder media item
// that Timeline.Window builds has no DRM, so the builder holds nothing.
package unnamed;

public final class ConstantFalseClock {
}
