/*
 * Gives an envelope's volume at a frame: silent before startTime, then an attack ramp, then a
 * release stage from sustainStart.
 */
package unnamed;

public final class EnvelopeCurve
{
	public short attackDuration;
	public short decayDuration;
	public float peakLevel;
	public float sustainLevel;
	public int releaseDuration;
	public long startTime;
	public long sustainStart;
	public long endTime;
	
	public final float volumeAt(final long frame) {
		if (frame < startTime) {
			return 0.0f;  // not started yet
		}
		// A negative sustainStart skips this stage; e.g. sustainLevel 0.4 halfway through
		// releaseDuration gives 0.5*0.4+0.6 = 0.8.
		if (sustainStart >= 0L && frame >= sustainStart) {
			return MathUtils.clamp((frame - sustainStart) / (float) releaseDuration, 0.0f, 1.0f) * sustainLevel + (1.0f - sustainLevel);
		}
		// the attack ramp reaches at most half volume
		return MathUtils.clamp((frame - startTime) / (float) attackDuration, 0.0f, 1.0f) * 0.5f;
	}
}
