// Stand-in for ImageDownloadRequest (renamed library class).
package unnamed;

public class ImageDownloadRequest {
}
