/*
 * Returns true when the session is initialized, configured and verified, and is either not fresh
 * or fresh with settings that are both enabled and ready. Every other path, including a null
 * session, logs a trace and returns false; each of those paths logs twice, once in its branch and
 * once before the final return.
 */
package unnamed;

public final class EligibilityCheck extends Checker {

    public static final AnalyticsLogger logger = AnalyticsLogger.getInstance();

    public final Session session;

    public EligibilityCheck(Session session) {
        this.session = session;
    }

    @Override
    public final boolean isEligible() {
        AnalyticsLogger main = logger;

        if (session == null) {
            main.logTrace();
        } else if (session.isInitialized()) {
            if (session.isConfigured()) {
                if (session.isVerified()) {
                    // A session that isn't fresh passes without its settings being checked.
                    if (session.isFresh()) {
                        if (session.getSettings().isEnabled()) {
                            if (session.getSettings().isReady()) {
                                return true;
                            }
                            else {
                                main.logTrace();
                            }
                        } else {
                            main.logTrace();
                        }
                    } else {
                        return true;
                    }
                } else {
                    main.logTrace();
                }
            }
            else {
                main.logTrace();
            }
        } else {
            main.logTrace();
        }
        main.logTrace();
        return false;
    }

}
