// Stand-in for the logging library's settings: the default settings object and the current mode.
package unnamed;

public final class LogConfig {
    public static final LogConfig DEFAULT = new LogConfig();
    public static int mode;
}
