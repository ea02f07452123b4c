// Stand-in for Crashlytics' report log model (renamed); LogContent holds its text.
package unnamed;

public abstract class LogValue {
}
