// Stand-in for the renamed stream usage mode of a camera surface; DEFAULT matches any mode.
package unnamed;

public class UsageMode {
    public static final UsageMode DEFAULT = new UsageMode("DEFAULT");

    public final String name;

    public UsageMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
