// Stand-in for a renamed Play services / Firebase internal (NoOpLoader); only the members the code calls.
package unnamed;

public class NoOpLoader {
    public static DataLoader INSTANCE;
}
