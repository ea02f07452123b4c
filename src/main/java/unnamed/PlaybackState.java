/*
 * Holds one snapshot of a player's state: timeline, current and loading period, track data, error,
 * play-when-ready flags, speed and positions. Each with method copies every field into a new
 * instance and replaces only the named ones, so a holder swaps whole snapshots instead of editing
 * one. The four position fields are volatile and not final. estimatePositionUs reads them without
 * a lock and, when isPlaying holds, extrapolates from the stored position using the time since
 * positionUpdateTimeMs and the playback speed.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackState {
    /**
     * Built on a new Object that nothing else here holds; createIdle uses this one instance for
     * both the current and the loading period.
     */
    public static final MediaPeriodId PLACEHOLDER_PERIOD_ID = new MediaPeriodId(new Object());
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    /**
     * Stored and copied as given; withPeriodUpdate is the only method here that replaces it, and
     * createIdle sets it to Long.MIN_VALUE + 1.
     */
    public final long requestedContentPositionUs;

    public final long discontinuityStartPositionUs;
    /**
     * Plain int code; isPlaying treats only 3 as the state that permits extrapolation, and
     * createIdle starts at 1.
     */
    public final int playbackState;
    /**
     * Null means no error; withPlaybackError can set or clear it.
     */
    public final RendererException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final SessionBuilder trackSelectorResult;
    /**
     * Raw list held by reference as passed in; no copy is made here.
     */
    public final List staticMetadata;

    public final int playbackSuppressionReason;
    /**
     * Only speed is read here; it multiplies elapsed clock time in estimatePositionUs.
     */
    public final PlaybackParameters playbackParameters;
    /**
     * Tracked separately from periodId; withLoadingPeriodId changes only this one, and
     * withPeriodUpdate leaves it as it was.
     */
    public final MediaPeriodId loadingPeriodId;

    /**
     * One of the three conditions isPlaying checks; only withPlayWhenReady replaces it.
     */
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;

    public final boolean shuffleModeEnabled;
    /**
     * The four position fields are volatile rather than final, so a write made on another thread
     * is seen by the next read; the with methods copy whatever values they read at that moment.
     */
    public volatile long bufferedPositionUs;
    /**
     * Replaced only by withPeriodUpdate, while bufferedPositionUs has no with method here that
     * changes it.
     */
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    /**
     * Time base is SystemClock.elapsedRealtime() in milliseconds; estimatePositionUs subtracts it
     * from the current reading, so both must come from that same clock.
     */
    public volatile long positionUpdateTimeMs;
    /**
     * Creates the first playback state of a piece of media.
     *
     * @param trackSelectorResult Any current track selections.
     * @return The initial playback state.
     */
    public static PlaybackState createIdle(SessionBuilder trackSelectorResult) {
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        // Only the supplied track selector result varies; every other field is an empty or default
        // value, with no error and all positions and times 0.
        return new PlaybackState(
                Timeline.EMPTY,
                /* periodId= */ PLACEHOLDER_PERIOD_ID,
                /* requestedContentPositionUs= */ -9223372036854775807L,
                /* discontinuityStartPositionUs= */ 0,
                /* playbackState= */ 1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                /* trackGroups= */ TrackGroupArray.EMPTY,
                /* trackSelectorResult= */ trackSelectorResult,
                /* staticMetadata= */ ImmutableArray.EMPTY,
                /* loadingPeriodId= */ PLACEHOLDER_PERIOD_ID,
                /* playWhenReady= */ false,
                /* playWhenReadyChangeReason= */ 1,
                /* playbackSuppressionReason= */ 0,
                /* playbackParameters= */ PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* shuffleModeEnabled= */ false);
    }
    /**
     * Stores every argument as given, with no checks and no copies; the parameter order differs
     * from the field declaration order, with loadingPeriodId after staticMetadata and
     * shuffleModeEnabled last, so call sites must follow this list.
     */
    public PlaybackState(
            Timeline timeline,
            MediaPeriodId periodId,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            int playbackState,
            RendererException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            SessionBuilder trackSelectorResult,
            List staticMetadata,
            MediaPeriodId loadingPeriodId,
            boolean playWhenReady,
            int playWhenReadyChangeReason,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean shuffleModeEnabled) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    /**
     * Returns a copy of this state with the {@link #positionUs} and {@link #positionUpdateTimeMs}
     * updated to correspond to the time the method is called.
     */
    public final PlaybackState withPositionUpdated() {
        // Arguments are evaluated left to right, so estimatePositionUs runs before elapsedRealtime
        // is read and the new timestamp is at or just after the estimate. Example: playing at
        // speed 1.0 from 2,000,000 us stored 300 ms ago gives positionUs 2,300,000 and the current
        // clock as the new base.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                estimatePositionUs(),
                SystemClock.elapsedRealtime(),
                shuffleModeEnabled);
    }

    /** Copies playback state with the new isLoading state. */
    public final PlaybackState withIsLoading(boolean isLoading) {
        // Keeps the stored position and its timestamp, so a later estimate still extrapolates from
        // the earlier update.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new loading MediaPeriod id. */
    public final PlaybackState withLoadingPeriodId(MediaPeriodId loadingPeriodId) {
        // Only loadingPeriodId changes; periodId stays, so the period being loaded and the one
        // being played may differ.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new period and position. */
    public final PlaybackState withPeriodUpdate(
            MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            SessionBuilder trackSelectorResult,
            List staticMetadata) {
        // Stamps the current clock as positionUpdateTimeMs because positionUs is new;
        // totalBufferedDurationUs is replaced, but bufferedPositionUs, timeline, loadingPeriodId
        // and the playback flags are copied unchanged.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                /* positionUpdateTimeMs= */ SystemClock.elapsedRealtime(),
                shuffleModeEnabled);
    }

    /** Copies playback state with the new playWhenReady state. */
    public final PlaybackState withPlayWhenReady(
            int playWhenReadyChangeReason,
            int playbackSuppressionReason,
            boolean playWhenReady) {
        // Also replaces playbackSuppressionReason, which isPlaying reads together with
        // playWhenReady. Either change can switch estimatePositionUs between extrapolating and
        // returning the stored value. The position and its timestamp are copied as they are.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new playback error. */
    public final PlaybackState withPlaybackError(RendererException playbackError) {
        // A null argument clears the error; no other field, playbackState included, changes with
        // it.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with the new playback parameters. */
    public final PlaybackState withPlaybackParameters(PlaybackParameters playbackParameters) {
        // The timestamp is kept, so the next estimate applies the new speed to the whole time
        // since the last position update. Example: 1,000 ms elapsed at a new speed of 2.0 adds
        // 2,000 ms to the stored position, even if the speed changed half way through.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new state. */
    public final PlaybackState withPlaybackState(int playbackState) {
        // Moving into or out of 3 turns extrapolation on or off at once; positionUs is not
        // refreshed first, so leaving 3 drops the estimate back to the last stored value.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new shuffle mode. */
    public final PlaybackState withShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Only the shuffle flag changes; periods and positions are copied unchanged.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Copies playback state with a new timeline. */
    public final PlaybackState withTimeline(Timeline timeline) {
        // Replaces the timeline alone; periodId and loadingPeriodId are kept as they were, with no
        // check against the new timeline.
        return new PlaybackState(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    /** Returns the current {@link #positionUs}, estimated from the last update while playing. */
    public final long estimatePositionUs() {
        // When isPlaying is false the stored positionUs is returned untouched and the clock is not
        // read.
        if (!isPlaying()) {
            return positionUs;
        }

        // Reads the timestamp, then the position, then the timestamp again; a match means no new
        // timestamp was stored between the reads, so the pair belongs together.
        while (true) {
            long currentPositionUpdateTimeMs = positionUpdateTimeMs;
            long currentPositionUs = positionUs;
            if (currentPositionUpdateTimeMs == positionUpdateTimeMs) {
                // Elapsed time is scaled by playbackParameters.speed and added in milliseconds.
                // Example: positionUs 5,000,000, last update 200 ms ago and speed 1.5 give 5,000 +
                // 300 = 5,300 ms, returned as 5,300,000 us.
                long elapsedTimeMs = SystemClock.elapsedRealtime() - currentPositionUpdateTimeMs;
                long estimatedPositionUs =
                        MediaUtil.msToUs(
                                MediaUtil.usToMs(currentPositionUs)
                                        + (long) (elapsedTimeMs * playbackParameters.speed));
                return estimatedPositionUs;
            }
            // A concurrent position update changed the internal values. Loop to read them again.
        }
    }

    /** Whether the state represents active playback. */
    public final boolean isPlaying() {
        // Extrapolation happens only when all three hold: playbackState 3, playWhenReady set, and
        // playbackSuppressionReason 0.
        return playbackState == 3
                && playWhenReady
                && playbackSuppressionReason == 0;
    }
}
