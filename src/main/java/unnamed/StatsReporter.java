/*
 * Handles a stats-upload result map. If entry s is not ok, it logs entry d as the failure message,
 * but only when the owner's logger is loggable. Entry s must be present, since it is dereferenced.
 */
package unnamed;

import java.util.Map;

public final class StatsReporter implements MapCallback {
	public final StatsOwner owner;

	public StatsReporter(StatsOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(Map params) {
		StatsOwner statsOwner = owner;
		MultiTypeHolder4 logger = statsOwner.logger;
		String str = (String) params.get("s");
		if (!str.equals("ok")) {
			String str2 = (String) params.get("d");
			if (logger.isLoggable()) {
				logger.logVerbose(QueryBuilder.concat("Failed to send stats: ", str, " (message: ", str2, ")"), null);
			}
		}
	}
}
