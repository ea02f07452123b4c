// Stand-in for a renamed Play services / Firebase internal (AppSettingsManager); only the members the code calls.
package unnamed;

public class AppSettingsManager {
}
