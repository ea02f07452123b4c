// Stand-in for a renamed Play services / Firebase internal (LocalDocuments); only the members the code calls.
package unnamed;

public class LocalDocuments {
    public Object mutationCache;
}
