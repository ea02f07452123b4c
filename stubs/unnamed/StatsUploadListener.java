// Stand-in for a renamed Play services / Firebase internal (StatsUploadListener); only the members the code calls.
package unnamed;

public class StatsUploadListener {
}
