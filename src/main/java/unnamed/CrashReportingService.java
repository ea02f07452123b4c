/*
 * Three plain constants with no fields or methods.
 */
package unnamed;

public enum CrashReportingService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
