// Stand-in for Glide's GifDrawable as its bytes transcoder reads it (renamed): its state (inner) holds the frame
// loader (payload, a Payload), whose decoder holds the GIF's bytes.
package unnamed;

public class GifImage {
    public State inner;

    public static class State {
        public Object payload;
    }
}
