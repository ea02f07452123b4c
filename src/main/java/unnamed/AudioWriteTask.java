/*
 * Makes one attempt to hand a media buffer to the audio sink and stores in the renderer's
 * writeSucceeded flag whether the buffer was fully dealt with. Any step that cannot finish yet
 * (draining before a config change, track setup, a resync) breaks out of the write block, which
 * stores false so the caller retries later. On the way it installs a pending config, initializes
 * the track, fixes the start media time, detects timestamp jumps, counts submitted data, pushes
 * bytes through processBuffers and resets a stalled output.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioWriteTask implements ThrowingTask {
    public final MediaAudioRenderer owner;
    public final ByteBuffer buffer;
    public final long timeUs;
    public final int sampleCount;

    public AudioWriteTask(MediaAudioRenderer owner, ByteBuffer byteBuffer, long j, int i) {
        this.owner = owner;
        this.buffer = byteBuffer;
        this.timeUs = j;
        this.sampleCount = i;
    }

    @Override
    public final void run() throws SinkInitException {
        MediaAudioRenderer renderer = this.owner;
        AtomicBoolean result = renderer.writeSucceeded;
        AudioTrackSink sink = renderer.sink;
        PendingExceptionHolder errorHolder = sink.initErrorHolder;
        ByteBuffer pendingBuffer = sink.inputBuffer;
        ByteBuffer buffer = this.buffer;
        boolean handled = true;
        // A partly consumed buffer stays pending in the sink, so a retry must pass that same
        // buffer again; a new buffer is allowed only when none is pending.
        Preconditions4.checkArgument(pendingBuffer == null || buffer == pendingBuffer);
        SinkConfig pendingConfig = sink.pendingConfig;
        long timeUs = this.timeUs;
        write:
        {
            if (pendingConfig != null) {
                // A pending config is installed only after the old data has drained; until
                // drainToEndOfStream returns true the write reports false.
                if (!sink.drainToEndOfStream()) {
                    break write;
                }
                applyConfig:
                {
                    if (sink.outputTrack != null) {
                        OutputFormat previousFormat = sink.config.outputFormat;
                        sink.setupProcessingPipeline(sink.pendingConfig.processingPipeline);
                        // When the output format changes, queued data is played out first; only
                        // once no pending data remains is the sink flushed and the new config
                        // installed, otherwise the write reports false and waits.
                        if (!sink.pendingConfig.outputFormat.equals(previousFormat)) {
                            sink.playPendingData();
                            if (!sink.hasPendingData()) {
                                sink.flush();
                                break applyConfig;
                            }
                            break write;
                        }
                    }
                    sink.config = sink.pendingConfig;
                    sink.pendingConfig = null;
                    OutputTrack track = sink.outputTrack;
                    // For gapless offloaded playback the running track is told its stream ends and
                    // gets the new input's encoder delay and padding, and the sink remembers that
                    // it is waiting for that end.
                    if (track != null && track.audioTrack.isOffloadedPlayback() && sink.config.outputFormat.offloadGapless) {
                        OutputTrack track1 = sink.outputTrack;
                        AudioTrack audioTrack = track1.audioTrack;
                        // 3 is AudioTrack.PLAYSTATE_PLAYING, so the end-of-stream mark is set only
                        // on a track that is actually playing.
                        if (audioTrack.getPlayState() == 3) {
                            audioTrack.setOffloadEndOfStream();
                            PositionTracker tracker = track1.positionTracker;
                            tracker.offloadEndOfStream = true;
                            tracker.poller.state.ended = true;
                        }
                        OutputTrack track2 = sink.outputTrack;
                        FormatInfo format = sink.config.inputFormat;
                        int delay = format.encoderDelay;
                        int padding = format.encoderPadding;
                        track2.audioTrack.setOffloadDelayPadding(delay, padding);
                        sink.awaitingOffloadEnd = true;
                    }
                }
                sink.applyPlaybackParameters(timeUs);
            }
            if (!sink.isTrackInitialized()) {
                try {
                    // A false result from initializeTrack means not ready yet, so the write
                    // reports false. Recoverable init errors propagate to the caller; any other
                    // error goes to throwIfDeadlineReached, and if that returns, the write reports
                    // false.
                    if (!sink.initializeTrack()) {
                        break write;
                    }
                } catch (SinkInitException e) {
                    if (e.recoverable) {
                        throw e;
                    }
                    errorHolder.throwIfDeadlineReached(e);
                    break write;
                }
            }
            // Once a track exists, any held init error is cleared and both times are reset to the
            // same sentinel that the stall check below compares against.
            errorHolder.pendingException = null;
            errorHolder.deadlineMs = -9223372036854775807L;
            errorHolder.lastThrowMs = -9223372036854775807L;
            // On the first write after a start the start time is taken from this buffer and
            // clamped at zero, so a timeUs of -5000 gives 0.
            if (sink.startTimeNeedsInit) {
                sink.startMediaTimeUs = Math.max(0L, timeUs);
                sink.startTimeNeedsSync = false;
                sink.startTimeNeedsInit = false;
                if (sink.usesTrackPlaybackParams()) {
                    sink.applyTrackPlaybackParams();
                }
                sink.applyPlaybackParameters(timeUs);
                if (sink.playing) {
                    sink.play();
                }
            }
            if (sink.inputBuffer == null) {
                Preconditions4.checkArgument(buffer.order() == ByteOrder.LITTLE_ENDIAN);
                // An empty buffer is reported as handled and dropped. So is an encoded buffer
                // whose frames per sample still work out to 0; a nonzero value is cached in
                // framesPerEncodedSample and computed only once.
                if (!buffer.hasRemaining() || !sink.config.isInputPcm() && sink.framesPerEncodedSample == 0
                        && (sink.framesPerEncodedSample = AudioTrackSink.getFramesPerEncodedSample(sink.config.outputFormat.encoding, buffer)) == 0) {
                    result.set(handled);
                    return;
                }
                if (sink.afterDrainParams != null) {
                    if (!sink.drainToEndOfStream()) {
                        break write;
                    }
                    sink.applyPlaybackParameters(timeUs);
                    sink.afterDrainParams = null;
                }
                long startUs = sink.startMediaTimeUs;
                SinkConfig config = sink.config;
                // Expected time is the start time plus the duration of everything submitted so
                // far, less trimmed frames. The frame count is PCM bytes divided by the input
                // frame size, or the counted encoded frames.
                long frames = (config.isInputPcm() ? sink.submittedPcmBytes / sink.config.inputFrameSize : sink.submittedEncodedFrames)
                        - sink.trimmer.trimmedFrameCount;
                long expectedUs = Constants.framesToDurationUs(config.inputFormat.sampleRate, frames) + startUs;
                // A gap above 200000 µs is reported once through the listener and forces a resync.
                // For example, expected 1000000 and given 1300000 differ by 300000.
                if (!sink.startTimeNeedsSync && Math.abs(expectedUs - timeUs) > 200000L) {
                    AudioSinkListener listener = sink.listener;
                    if (listener != null) {
                        listener.onError(new AuthError("Unexpected audio track timestamp discontinuity: expected " + expectedUs + ", got " + timeUs, (byte) 0));
                    }
                    sink.startTimeNeedsSync = true;
                }
                if (sink.startTimeNeedsSync) {
                    if (!sink.drainToEndOfStream()) {
                        break write;
                    }
                    // The resync shifts the start time by the gap, 300000 µs in that example, so
                    // later expected times line up with the incoming timestamps. A nonzero shift
                    // flags a position discontinuity on the renderer.
                    long adjustmentUs = timeUs - expectedUs;
                    sink.startMediaTimeUs += adjustmentUs;
                    sink.startTimeNeedsSync = false;
                    sink.applyPlaybackParameters(timeUs);
                    AudioSinkListener listener = sink.listener;
                    if (listener != null && adjustmentUs != 0L) {
                        ((MediaAudioRenderer) listener.renderer).positionDiscontinuity = true;
                    }
                }
                boolean pcm = sink.config.isInputPcm();
                int count = this.sampleCount;
                // Accounting feeds the expected-time check above. PCM adds raw bytes, while
                // encoded input adds framesPerEncodedSample times the sample count, so 1024 frames
                // per sample with 2 samples adds 2048.
                if (pcm) {
                    sink.submittedPcmBytes += (long) buffer.remaining();
                } else {
                    long submitted = sink.submittedEncodedFrames;
                    sink.submittedEncodedFrames = (long) sink.framesPerEncodedSample * count + submitted;
                }
                sink.inputBuffer = buffer;
                sink.inputAccessUnitCount = count;
                sink.inputBufferSize = buffer.remaining();
                sink.inputBytesConsumed = 0L;
            }
            // The write counts as handled only once processBuffers has consumed the whole pending
            // buffer; otherwise the stall check runs.
            sink.processBuffers(timeUs);
            if (!sink.inputBuffer.hasRemaining()) {
                sink.inputBuffer = null;
                sink.inputAccessUnitCount = 0;
                result.set(handled);
                return;
            }
            OutputTrack track = sink.outputTrack;
            PositionTracker tracker = track.positionTracker;
            long writtenFrames = track.getWrittenFrames();
            // If frames have been written and the stall began at least 200 ms ago, the output is
            // flushed and the buffer is reported as handled rather than retried.
            if (tracker.stallStartMs != -9223372036854775807L && writtenFrames > 0L) {
                tracker.clock.getClass();
                if (SystemClock.elapsedRealtime() - tracker.stallStartMs >= 200L) {
                    Logger5.warn("Resetting stalled audio output");
                    sink.flush();
                    result.set(handled);
                    return;
                }
            }
        }
        // Every break out of the write block ends here, reporting the buffer as not handled.
        handled = false;
        result.set(handled);
    }
}
