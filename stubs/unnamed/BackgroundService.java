// Stand-in for a renamed Play services / Firebase internal (BackgroundService); only the members the code calls.
package unnamed;

public class BackgroundService {
}
