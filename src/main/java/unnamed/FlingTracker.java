/*
 * Starts a spring-driven fling and estimates its starting velocity from a ring of timestamped
 * samples. The constructor sets up a 20-slot ring whose timestamps start at Long.MIN_VALUE, which
 * marks slots never written. startFling pushes one sample, builds the animation once, registers
 * this object for updates and a FlingEndListener for the end, and sets velocity, bounds and
 * friction. Later calls do nothing while flingAnimation is still set. onTouchEvent only raises
 * hasMoved.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingTracker extends NoOpListener {
    private static final float FLING_FRICTION = 4.0f;
    public long lastTimeMillis;
    public final PresenterBinding samples;
    public boolean hasMoved;
    public final FrameClock frameClock;
    public boolean isDragging;
    public SpringMotion flingAnimation;
    public ClickEventTask velocityDirty;

    public FlingTracker(FrameClock frameClock) {
        this.frameClock = frameClock;
        // Minus one until a caller stores a time; startFling uses it both as the animation's start
        // value and as the newest sample value.
        lastTimeMillis = -1;
        PresenterBinding binding = new PresenterBinding((byte) 25, false);
        long[] times = new long[20];
        binding.primary = times;
        binding.secondary = new float[20];
        binding.position = 0;
        Arrays.fill(times, Long.MIN_VALUE);
        samples = binding;
    }

    @Override
    public final void onTouchEvent(AnimationEvent event) {
        hasMoved = true;
    }

    public final void startFling() {
        final PresenterBinding buffer = samples;
        final float[] values = (float[]) buffer.secondary;
        final long[] timestamp = (long[]) buffer.primary;
        if (flingAnimation != null) {
            return;
        }
        final long t = AnimationUtils.currentAnimationTimeMillis();
        float v = lastTimeMillis;
        // Advances the ring before writing, so position always points at the newest sample; from
        // slot 19 it wraps to 0.
        buffer.position = (buffer.position + 1) % 20;
        timestamp[buffer.position] = t;
        values[buffer.position] = v;
        float initialVelocity = 0;
        ScaleState holder = new ScaleState();
        holder.scale = initialVelocity;
        flingAnimation = new SpringMotion(holder);
        SpringSpec spring = new SpringSpec();
        spring.setDampingRatio(1.0f);
        spring.setStiffness(200.0f);
        flingAnimation.spring = spring;
        flingAnimation.value = lastTimeMillis;
        flingAnimation.hasStartValue = true;
        ArrayList listeners = flingAnimation.updateListeners;
        // Listeners may only be added before the animation runs; if it already runs, the method
        // logs and returns without setting velocity, bounds or the end listener.
        if (flingAnimation.running) {
            LogUtil.logError("Error: Update listeners must be added beforethe animation.");
            return;
        }
        if (!listeners.contains(this)) {
            listeners.add(this);
        }

        SpringMotion animation = flingAnimation;
        int sampleCount = 20;
        int latest = buffer.position;
        boolean empty = latest == 0 && timestamp[latest] == Long.MIN_VALUE;
        if (!empty) {
            // Count the recent samples that are close enough in time to estimate the velocity
            final long start = timestamp[latest];
            long lastSignificantSample = start;
            int index = latest;
            int count = 0;
            while (true) {
                long currentSign = timestamp[index];
                if (currentSign == Long.MIN_VALUE) {
                    break;
                }
                float gap = Math.abs((currentSign - lastSignificantSample));
                float age = start - currentSign;
                // A sample counts only if it is at most 100 ms older than the newest and at most
                // 40 ms from the previous counted one: newest at 500 with earlier samples at 470
                // and 420 counts two, because 420 is 50 ms from 470.
                if (age > 100 || gap > 40) {
                    break;
                }
                // Walks backwards with wraparound, so after slot 0 the walk continues at slot 19.
                if (index == 0) {
                    index = sampleCount;
                }
                index--;
                count++;
                if (count >= sampleCount) {
                    break;
                }
                lastSignificantSample = currentSign;
            }
            if (count >= 2) {
                int reader = latest;
                if (count != 2) {
                    // First counted slot, with wraparound: newest at slot 2 with five samples
                    // gives (2 - 5 + 21) % 20 = 18, so slots 18, 19, 0, 1 and 2 are read.
                    int startIndex = (reader - count + sampleCount + 1) % sampleCount;
                    int endIndex = (reader + 1) % sampleCount;
                    long timestamp2 = timestamp[startIndex];
                    float v2 = values[startIndex];
                    int curIndex = (startIndex + 1) % sampleCount;
                    float overallAvgAccel = 0;
                    while (curIndex != endIndex) {
                        long timestamp3 = timestamp[curIndex];
                        float lastValue = v2;
                        float dt = timestamp3 - timestamp2;
                        // Samples sharing a timestamp are skipped, so the division below never
                        // uses a zero interval.
                        if (dt == 0) {
                            timestamp2 = timestamp3;
                            v2 = lastValue;
                        } else {
                            v2 = values[curIndex];
                            // Each interval's velocity is weighed against the velocity implied by
                            // the running sum, and the first interval counts half. Steady motion
                            // of 1 unit per ms at times 0, 10 and 20 gives 0.5, then 0.5 + 1 * (1
                            // - 1) = 0.5, so the result is sqrt(1) = 1.
                            float prevVel = Math.signum(overallAvgAccel) * (float) Math.sqrt(2 * Math.abs(overallAvgAccel));
                            float dv = v2 - lastValue;
                            float accel = dv / dt;
                            float sampleAvgAccel = (Math.abs(accel)) * (accel - prevVel);
                            if (curIndex == (startIndex + 1) % sampleCount) {
                                sampleAvgAccel *= 0.5f;
                            }
                            overallAvgAccel += sampleAvgAccel;
                            timestamp2 = timestamp3;
                        }
                        curIndex = (curIndex + 1) % sampleCount;
                    }
                    float v1 = Math.signum(overallAvgAccel) * (float) Math.sqrt(Math.abs(overallAvgAccel) * 2);
                    // Samples are per millisecond, so scaling by 1000 gives units per second; the
                    // example above becomes 1000.
                    initialVelocity = v1 * 1000;
                } else {
                    // With exactly two samples the velocity is the plain slope: values 10 and 26
                    // taken 16 ms apart give 16 / 16 * 1000 = 1000.
                    int startIndex = reader == 0 ? sampleCount - 1 : reader - 1;
                    float timeDelta = timestamp[reader] - timestamp[startIndex];
                    if (timeDelta != 0) {
                        float stepDelta = values[reader] - values[startIndex];
                        initialVelocity = stepDelta / timeDelta * 1000;
                    }
                }

            }
        }

        animation.velocity = initialVelocity;
        animation.maxValue = frameClock.frameIndex + 1L;
        animation.minValue = -1.0f;
        flingAnimation.friction = FLING_FRICTION;
        FlingEndListener listener = new FlingEndListener(this);
        ArrayList endListeners = flingAnimation.endListeners;
        if (!endListeners.contains(listener)) {
            endListeners.add(listener);
        }
    }

}
