// Stand-in for the value extractor that a descriptor builds, under another name; see ValueExtractor.
package unnamed;

public abstract class HandlerFunction extends ValueExtractor {
}
