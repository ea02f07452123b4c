// Stand-in for the log site base of the logging library: identifies where a log statement is.
package unnamed;

public abstract class BaseLogSite {
}
