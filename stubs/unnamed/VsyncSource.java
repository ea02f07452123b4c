// Stand-in for ExoPlayer's VSyncSampler: the display's vsync times; the members the code calls are not written yet.
package unnamed;

public class VsyncSource {
}
