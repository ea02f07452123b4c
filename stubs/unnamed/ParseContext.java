// Stand-in for Lottie's LottieComposition as its parsers read it (merged with a parse context of a config fetch); the members the code calls are not written yet.
package unnamed;

public class ParseContext {
}
