// Stand-in for Glide's URL model (GlideUrl): the address an image is loaded from.
package unnamed;

import java.net.URL;

public final class ImageUrl {
    public final URL url;

    public ImageUrl(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
