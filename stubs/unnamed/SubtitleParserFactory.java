// Stand-in for the media library's factory of subtitle parsers; its members are not called here.
package unnamed;

public interface SubtitleParserFactory {
}
