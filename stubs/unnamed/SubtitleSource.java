// Stand-in for the media library's subtitle parser factory: which formats it supports, their cue behaviour, and
// the parser for a format.
package unnamed;

public interface SubtitleSource {
    boolean isSupported(TrackFormat format);

    int getFlags(TrackFormat format);

    CueParser createUnsupportedParser(TrackFormat format);
}
