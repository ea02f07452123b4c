// Stand-in for ExoPlayer's MaskingMediaPeriod: a period that waits for its source's real timeline; the members the code calls are not written yet.
package unnamed;

public class MaskingMediaPeriod {
}
