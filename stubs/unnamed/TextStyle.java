// Stand-in for Lottie's text document (DocumentData): the text and style a text keyframe holds.
package unnamed;

public class TextStyle {
}
