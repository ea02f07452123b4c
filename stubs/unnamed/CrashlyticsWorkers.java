// Stand-in for Crashlytics' worker set as the settings controller holds it: the network worker whose executor
// fetches the settings JSON.
package unnamed;

public final class CrashlyticsWorkers {
    public ExecutorHolder executorHolder;
}
