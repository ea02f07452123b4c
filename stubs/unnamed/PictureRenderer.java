// Stand-in for the media player's image renderer, with its decoder source.
package unnamed;

public class PictureRenderer implements PlaybackRenderer {
    public final ActivityHelper decoderFactory;

    public PictureRenderer(ActivityHelper decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
