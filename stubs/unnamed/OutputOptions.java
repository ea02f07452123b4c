// Stand-in for the media library's subtitle output options: cues from startTimeUs on (all cues when outputAllCues).
package unnamed;

public final class OutputOptions {
    public long startTimeUs;
    public boolean outputAllCues = true;
}
