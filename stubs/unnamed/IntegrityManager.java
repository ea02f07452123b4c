// Stand-in for a renamed Play services / Firebase internal (IntegrityManager); only the members the code calls.
package unnamed;

public class IntegrityManager {
}
