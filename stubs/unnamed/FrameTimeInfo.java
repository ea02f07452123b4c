// Stand-in for ExoPlayer's VideoFrameReleaseControl.FrameReleaseInfo: how early a frame is and when it is released,
// as the frame scheduler works them out (unset: -9223372036854775807).
package unnamed;

public final class FrameTimeInfo {
    public long frameTimeReleaseNs = -9223372036854775807L;
    public long refreshRateNs = -9223372036854775807L;
}
