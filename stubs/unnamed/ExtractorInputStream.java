// Stand-in for ExoPlayer's ExtractorInput: the stream an extractor sniffs and reads.
package unnamed;

public interface ExtractorInputStream extends ExtractorInput {
}
