// Stand-in for the camera library's dynamic range of a surface request: 10-bit HDR frames come as YUV.
package unnamed;

public class TextureHandler {
    public boolean tenBit;

    public boolean supportsYuv() {
        return tenBit;
    }
}
