// Stand-in for emoji2's span factory (renamed): the emoji processor holds it; its spans are Span.
package unnamed;

public class EmojiSpanFactory {
}
