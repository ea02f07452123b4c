/*
 * Decides, for each video frame, an action code from 0 to 5 by comparing its presentation time
 * with the playback position and the wall clock. When started with a surface, it projects a
 * release time in nanoseconds, smooths it against the previous sample kept in FrameTimer and snaps
 * it to a vsync. start() must run first to set up vsync sampling, and the setters update the state
 * that decideFrameAction reads. -9223372036854775807L marks any unset time.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class VideoFrameScheduler
{
	public final ClockSource clock;
	public final FrameTimer frameTimer;

	public boolean started;
	public long startTime;

	public final long timeoutMs;

	public ConnectionState2 timeSource;
	/**
	 * Values 0 to 3 choose how canDrop is computed in decideFrameAction; any other value reaches
	 * illegalState.
	 */
	public int playbackState;
	/**
	 * A time in elapsedRealtime milliseconds until which isHoldingFrames returns true; it is unset
	 * when not armed.
	 */
	public long pauseDeadline;
	public float playbackSpeed;

	public boolean hasSurface;
	public boolean droppedFrame;

	public boolean joining;

	/**
	 * The playback position of the first frame seen after start, recorded lazily by
	 * decideFrameAction.
	 */
	public long firstFrameTimeUs;


	public VideoFrameScheduler(Context context, ClockSource clockSource, long timeoutMs)
	{
		clock = clockSource;
		this.timeoutMs = timeoutMs;
		frameTimer = new FrameTimer(context);
		playbackState = 0;
		firstFrameTimeUs = -9223372036854775807L;
		pauseDeadline = -9223372036854775807L;
		playbackSpeed = 1.0F;
		timeSource = ConnectionState2.DEFAULT;
	}

	public final int decideFrameAction(long framePresentationUs,
								   long currentPositionUs,
								   long nextFrameTimeUs,
								   long readRatio,
								   boolean isBufferFull,
								   boolean isLastFrame,
								   long refreshRateNs,
								   long playbackPosition,
								   FrameTimeInfo chosenFrameTime)
	{
		// Both outputs start unset, so an early return leaves no stale times.
		chosenFrameTime.frameTimeReleaseNs = -9223372036854775807L;
		chosenFrameTime.refreshRateNs = -9223372036854775807L;

		if (started && firstFrameTimeUs == -9223372036854775807L)
			firstFrameTimeUs = currentPositionUs;

		// Scales how far the frame is ahead of the position into wall time. For example, 40000 µs
		// ahead at speed 2.0 gives 20000 µs.
		long earlyUs = (long) ((double) (framePresentationUs - currentPositionUs) / playbackSpeed);
		if (started)
			earlyUs -= MediaUtil.msToUs(SystemClock.elapsedRealtime()) - nextFrameTimeUs;
		chosenFrameTime.frameTimeReleaseNs = earlyUs;

		// A full buffer returns 3 unless this is the last frame.
		if (isBufferFull && !isLastFrame)
			return 3;

		// Without an output surface the frame is only checked against the clock
		if (!hasSurface)
		{
			if (clock.shouldSkipFrame(earlyUs, currentPositionUs, isLastFrame, true))
				return 4;
			// While started, a frame due within 30000 µs returns 3; otherwise droppedFrame is set
			// and 5 is returned.
			if (started && chosenFrameTime.frameTimeReleaseNs < 30000L)
				return 3;
			droppedFrame = true;
			return 5;
		}

		boolean canDrop;
		// An armed deadline outside joining disables canDrop.
		if (pauseDeadline != -9223372036854775807L && !joining)
			canDrop = false;
		else
			switch (playbackState)
			{
				case 0:
					canDrop = started;
					break;

				case 1:
					canDrop = true;
					break;

				case 2:
					canDrop = currentPositionUs >= readRatio;
					break;

				// Case 3 allows canDrop only after start, once a first frame exists and differs
				// from this one, when the frame is over 30 ms late and more than 100 ms have
				// passed since start.
				case 3:
					long sinceStartUs = MediaUtil.msToUs(SystemClock.elapsedRealtime()) - startTime;
					canDrop = started && firstFrameTimeUs != -9223372036854775807L && firstFrameTimeUs != currentPositionUs
							&& earlyUs < -30000L && sinceStartUs > 100000L;
					break;

				default:
					Checks.illegalState();
					return 0;
			}

		if (canDrop)
			return 0;

		// The timing path runs only after start and skips the first frame itself.
		if (started && currentPositionUs != firstFrameTimeUs)
		{
			long clockNanos = System.nanoTime();
			// Converts µs to ns, so an earlyUs of 15000 releases at now plus 15,000,000 ns.
			long releaseTimeNs = clockNanos + (earlyUs * 1000);
			FrameTimer ft = this.frameTimer;

			// A new frame turns the current sample into the previous one
			if(framePresentationUs != ft.sampledPresentationTimeUs)
			{
				ft.previousSampledPosition = ft.sampledPosition;
				ft.previousSampledReleaseTimeNs = ft.sampledReleaseTimeNs;
				ft.previousSampledPresentationTimeUs = ft.sampledPresentationTimeUs;
				ft.previousVsyncOffsetNs = ft.vsyncOffsetNs;
			}

			// Projects this release from the previous sample plus the content time in between. For
			// example, frames 33333 µs apart at speed 1 give a dt of 33,333,000 ns.
			if (ft.previousSampledPosition != -1L)
			{
				long dt;
				if (refreshRateNs != -9223372036854775807L)
					dt = (long) ((playbackPosition - ft.previousSampledPosition) * refreshRateNs / ft.playbackSpeed);
				else
					dt = (long) ((framePresentationUs - ft.previousSampledPresentationTimeUs) * 1000L / ft.playbackSpeed);

				// The tolerance is 20,000,000 ns (20 ms); within it, the projected time replaces
				// the measured one.
				long delta = dt + ft.previousSampledReleaseTimeNs - releaseTimeNs;
				// Too far from the projected release time: sampling starts over
				if (Math.abs(delta) > 20000000L)
					ft.resetAdjustment();
				else
					releaseTimeNs = dt + ft.previousSampledReleaseTimeNs;
			}
			ft.sampledPosition = playbackPosition;
			ft.sampledReleaseTimeNs = releaseTimeNs;
			ft.sampledPresentationTimeUs = framePresentationUs;

			// Snap the release time to one of the surrounding vsyncs
			VsyncSource vsyncSource = ft.vsyncSource;
			if (vsyncSource != null)
			{
				long vp = ft.vsyncSource.sampledVsyncTimeNs;
				long vsyncPeriodNs = ft.vsyncSource.vsyncDurationNs;
				if (vp != -9223372036854775807L && vsyncPeriodNs != -9223372036854775807L)
				{
					// Floors the release time to the vsync grid. With vp 0, a period of 16,666,667
					// and a release of 40,000,000, lastVsync is 33,333,334 and nextVsync is
					// 50,000,001.
					long lastVsyncNs = ((releaseTimeNs - vp) / vsyncPeriodNs) * vsyncPeriodNs + vp;
					long nextVsyncNs;

					// Division truncates toward zero, so a release on or before the computed point
					// makes that point the next vsync.
					if (releaseTimeNs <= lastVsyncNs)
					{
						nextVsyncNs = lastVsyncNs;
						lastVsyncNs -= vsyncPeriodNs;
					}
					else
						nextVsyncNs = lastVsyncNs + vsyncPeriodNs;

					long longestLeadNs = nextVsyncNs - releaseTimeNs;
					long longestTrailNs = releaseTimeNs - lastVsyncNs;

					// A release near the midpoint gets a quarter-period bias, reusing the previous
					// bias when it is nonzero. In the example, lead is 10,000,001 and trail is
					// 6,666,666, which gives a bias of +4,166,666.
					if (Math.abs(longestLeadNs - longestTrailNs) < vsyncPeriodNs / 2)
					{
						if(Math.abs(longestLeadNs - longestTrailNs)<vsyncPeriodNs/4)
						{
							if(ft.previousVsyncOffsetNs!=0)
								ft.vsyncOffsetNs=ft.previousVsyncOffsetNs;
							else if (longestLeadNs < longestTrailNs)
								ft.vsyncOffsetNs = -(vsyncPeriodNs / 4L);
							else
								ft.vsyncOffsetNs=vsyncPeriodNs/4L;
						}
						else
							ft.vsyncOffsetNs=0L;
					}
					else
						ft.vsyncOffsetNs = ft.previousVsyncOffsetNs;

					longestLeadNs+=ft.vsyncOffsetNs;
					// Lead plus bias is 14,166,667, which is at least the trail, so the earlier
					// vsync, 33,333,334, is chosen.
					releaseTimeNs = longestLeadNs>=longestTrailNs?lastVsyncNs:nextVsyncNs;

					// Moves the release 80% of a period earlier: 13,333,333 ns here, giving
					// 20,000,001.
					long maxDisplayOffsetNs = 80 * vsyncPeriodNs / 100;
					releaseTimeNs -= maxDisplayOffsetNs;
				}
 			}
			chosenFrameTime.refreshRateNs = releaseTimeNs;
			earlyUs = (releaseTimeNs - clockNanos) / 1000L;
			chosenFrameTime.frameTimeReleaseNs = earlyUs;

			// The result is 4 when the clock says to skip; 2, or 3 while a deadline is armed, when
			// over 30 ms late and not the last frame; 1 when due within 50 ms; and 5 otherwise.
			boolean timeout = pauseDeadline != -9223372036854775807L && !joining;
			if (clock.shouldSkipFrame(earlyUs, currentPositionUs, isLastFrame, timeout))
				return 4;
			else if (chosenFrameTime.frameTimeReleaseNs < -30000L && !isLastFrame)
				return !timeout ? 2 : 3;
			else if(chosenFrameTime.frameTimeReleaseNs <= 50000L)
				return 1;
		}

		return 5;
	}

	/**
	 * With onlyFlushingFrames in state 3, or after a surfaceless drop, returns true and clears the
	 * deadline. Otherwise returns true until the armed deadline passes, and clears it then.
	 */
	public final boolean isHoldingFrames(boolean onlyFlushingFrames)
	{
		if (onlyFlushingFrames && (playbackState == 3 || (droppedFrame && !hasSurface)))
		{
			pauseDeadline = -9223372036854775807L;
			return true;
		}
		if (pauseDeadline == -9223372036854775807L)
			return false;
		if (SystemClock.elapsedRealtime() < pauseDeadline)
			return true;
		pauseDeadline = -9223372036854775807L;
		return false;
	}

	/**
	 * A timeoutMs of 0 or less leaves the deadline unset, so isHoldingFrames returns false at
	 * once.
	 */
	public final void armDeadline(boolean waitInJoining)
	{
		long delayMs = timeoutMs;
		this.joining = waitInJoining;
		pauseDeadline = delayMs > 0 ? SystemClock.elapsedRealtime() + delayMs : -9223372036854775807L;
	}

	/**
	 * Creates the vsync source only once, even when it ends up null: VsyncApi33Source on API 33
	 * and above, VsyncLegacySource below that. A missing DisplayManager or a Choreographer failure
	 * leaves release times unsnapped.
	 */
	public final void start()
	{
		started = true;
		startTime = MediaUtil.msToUs(SystemClock.elapsedRealtime());
		FrameTimer ft = this.frameTimer;
		ft.started = true;
		ft.resetAdjustment();
		if (!ft.vsyncSourceCreated) {
			boolean vsyncEnabled = true;
			DisplayManager displayManager = (DisplayManager) ft.context.getSystemService(Context.DISPLAY_SERVICE);
			if (displayManager == null)
				vsyncEnabled = false;
			VsyncSource vsyncSource = null;
			if(vsyncEnabled)
			{
				Choreographer choreographer;
				try
				{
					choreographer = Choreographer.getInstance();
				}
				catch (RuntimeException exception)
				{
					Logger5.warn("Vsync sampling disabled due to platform error", exception);
					choreographer = null;
				}
				if (choreographer != null)
					vsyncSource = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new VsyncApi33Source(choreographer, displayManager) : new VsyncLegacySource(choreographer, displayManager);
			}
			ft.vsyncSource = vsyncSource;
			ft.vsyncSourceCreated = true;
		}
		VsyncSource vsyncSource = ft.vsyncSource;
		if (vsyncSource != null)
			vsyncSource.enable();
		ft.updateFrameRate(false);
	}

	/**
	 * Mode 0 gives state 1, mode 1 gives state 0 and mode 2 caps the state at 2. Other modes reach
	 * illegalState and skip the reset.
	 */
	public final void setPlaybackMode(int mode)
	{
		if (mode == 0)
			playbackState = 1;
		else if (mode == 1)
			playbackState = 0;
		else if (mode == 2)
			playbackState = Math.min(playbackState, 2);
		else
		{
			Checks.illegalState();
			return;
		}
		frameTimer.resetAdjustment();
	}

	/**
	 * A different surface detaches the old one before it is stored. The state is capped at 1, so
	 * for example 3 becomes 1.
	 */
	public final void setOutputSurface(Surface surface)
	{
		hasSurface = surface != null;
		droppedFrame = false;
		FrameTimer ft = this.frameTimer;
		if (ft.surface != surface)
		{
			ft.detachSurface();
			ft.surface = surface;
			ft.updateFrameRate(true);
		}
		playbackState = Math.min(playbackState, 1);
	}

	/**
	 * The speed must be positive; an unchanged speed returns early without updating FrameTimer.
	 */
	public final void setPlaybackSpeed(float speed)
	{
		Preconditions4.checkArgument(speed > 0.0F);
		if (speed == playbackSpeed)
			return;
		playbackSpeed = speed;
		FrameTimer ft = this.frameTimer;
		ft.playbackSpeed = speed;
		ft.updateFrameRate(false);
	}
}
