// Stand-in for a renamed Play services / Firebase internal (BackgroundTask3); only the members the code calls.
package unnamed;

public class BackgroundTask3 {
}
