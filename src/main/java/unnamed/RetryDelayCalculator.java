/*
 * Computes the next retry time as the current wall-clock time plus a delay that doubles with each
 * attempt, capped at a configured maximum. The constructor starts at attempt 1, so the first delay
 * is the base delay.
 */
package unnamed;

public final class RetryDelayCalculator {

	public int attempt;
	public final TimingService config;
	public long nextTime;

	public RetryDelayCalculator(TimingService config) {
		this.config = config;
		attempt = 1;
		nextTime = computeNextTime();
	}

	public final long computeNextTime() {
		long findTime;
		TimingService config = this.config;
		long j;
		long value;
		Preconditions3.checkNotNull(config);
		j = (Long) Settings2.baseRetryDelay.resolve(null);
		value = (Long) Settings2.maxRetryDelay.resolve(null);
		// The base delay is doubled attempt - 1 times and capped at the maximum, and a shift that
		// overflows to a negative value is capped too. For example, base 1000 and maximum 8000
		// give 4000 at attempt 3, and 16000 becomes 8000 at attempt 5.
		for (int i = 1; i < attempt; i++) {
			j <<= 1;
			if (j >= value || j < 0) {
				j = value;
				break;
			}
		}
		((FeatureConstants) config.getClock()).getClass();
		// The time comes from System.currentTimeMillis, not from the config's clock.
		findTime = System.currentTimeMillis();
		return findTime + Math.min(j, value);
	}
}
