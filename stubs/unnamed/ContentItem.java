// Stand-in for Lottie's Content: one piece of a layer's drawn contents.
package unnamed;

public class ContentItem {
}
