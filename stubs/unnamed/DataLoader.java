// Stand-in for a renamed Play services / Firebase internal (DataLoader); only the members the code calls.
package unnamed;

public class DataLoader {
}
