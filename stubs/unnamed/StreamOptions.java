// Stand-in for the image library's decode options of a stream; its members are not called here.
package unnamed;

public interface StreamOptions {
}
