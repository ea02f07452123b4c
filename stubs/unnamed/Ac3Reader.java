// Stand-in for ExoPlayer's Ac3Reader: the AC-3 elementary stream reader; the members the code calls are not written yet.
package unnamed;

public class Ac3Reader {
}
