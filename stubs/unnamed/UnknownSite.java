// Stand-in for the logging library's log site for a call site that cannot be determined; it
// reports the defaults of LogSite.
package unnamed;

public final class UnknownSite extends LogSite {
}
