// Stand-in for the value a renamed frame sink's default frames future holds (FrameSink.createDefaultFrames).
package unnamed;

public final class FallbackValue {
}
