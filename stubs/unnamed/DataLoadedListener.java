// Stand-in for a renamed listener of loaded performance data.
package unnamed;


public interface DataLoadedListener {
    void onDataLoaded(PerformanceData data);
}
