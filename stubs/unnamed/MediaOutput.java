// Stand-in for the media library's extractor output: opens one track sink per track, takes the
// seek information and is told when all tracks are known.
package unnamed;

public interface MediaOutput {
    TrackSink openTrack(int id, int type);

    void finishTracks();

    void setSeekInfo(SeekInfo seekInfo);
}
