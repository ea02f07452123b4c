/*
 * Final subclass of BaseLogSite that adds nothing of its own.
 */
package unnamed;

public final class LogSiteImpl extends BaseLogSite {
}
