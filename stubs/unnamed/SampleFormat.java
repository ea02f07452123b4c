// Stand-in for media3's Format as an image decoder reads it: how many tiles an image holds across and down (-1 when
// the format doesn't say).
package unnamed;

public class SampleFormat {
    public int widthScale = -1;
    public int heightScale = -1;
}
