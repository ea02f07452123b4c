// Stand-in for the logging library's simple message formatter: writes a log site as class.method:line.
package unnamed;

public final class SimpleFormatter {
    private SimpleFormatter() {
    }

    // style 1 writes the class and method with the line number.
    public static void appendLogSite(int style, LogSite logSite, StringBuilder out) {
        out.append(logSite.getClassName()).append('.').append(logSite.getMethodName()).append(':').append(logSite.getLineNumber());
    }
}
