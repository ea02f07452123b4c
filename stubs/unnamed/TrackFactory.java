// Stand-in for a renamed library callback interface; RemoteConfigReader implements it.
package unnamed;

public interface TrackFactory {
    TrackOutput createTrackOutput(int id, int type);
    void setSeekMap(SeekMap map);
}
