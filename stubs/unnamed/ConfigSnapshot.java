// Stand-in for a renamed Play services / Firebase internal (ConfigSnapshot); only the members the code calls.
package unnamed;

public class ConfigSnapshot {
    public static Object defaultInstance;
}
