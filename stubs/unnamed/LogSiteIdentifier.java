// Stand-in for the log site key of the logging library: identifies a log statement (a site, or a
// site with a qualifier) for rate limiting and per-site state.
package unnamed;

public interface LogSiteIdentifier {
}
