// Stand-in for the image loader's request (Glide's Request) that a target keeps while it loads.
package unnamed;

public interface ImageRequest {
}
