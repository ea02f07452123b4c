// Stand-in for the renamed library class ClockSource, with the members that its callers use. As the video renderer
// (TaggedDelegate4's scale listener) it holds the frame release helper and the playback speed it last applied.
package unnamed;

public class ClockSource {
    public final TimerHolder timerHolder = new TimerHolder();
    public float currentValue = 1.0f;

    // Applies a playback speed to the frame release helper.
    public void applyValue(float speed) {
        currentValue = speed;
        timerHolder.timer.playbackSpeed = speed;
        timerHolder.timer.updateFrameRate(false);
    }

    public static final class TimerHolder {
        public final FrameTimer timer = new FrameTimer(null);
    }

    // Whether the renderer skips a frame rather than release it: one more than half a second late, unless it is
    // the stream's last.
    public boolean shouldSkipFrame(long earlyUs, long positionUs, boolean isLastFrame, boolean treatDroppedAsSkipped) {
        return earlyUs < -500000L && !isLastFrame;
    }
}
