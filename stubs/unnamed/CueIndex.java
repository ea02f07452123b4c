// Stand-in for ExoPlayer's ChunkIndex: cue sizes, offsets, durations and times; the members the code calls are not written yet.
package unnamed;

public class CueIndex {
}
