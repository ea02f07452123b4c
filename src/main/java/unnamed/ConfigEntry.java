/*
 * Plain immutable record of seven configuration values, set once by its constructor.
 */
package unnamed;

public final class ConfigEntry {
    public final byte type;
    public final String name;
    public final int[] values;
    public final int start;
    public final int count;
    public final boolean enabled;
    public final int level;

    public ConfigEntry(int type, String name, int[] values, int start, int count, boolean enabled, int level) {
        // The cast keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56.
        this.type = (byte) type;
        this.name = name;
        this.values = values;
        this.start = start;
        this.count = count;
        this.enabled = enabled;
        this.level = level;
    }
}
