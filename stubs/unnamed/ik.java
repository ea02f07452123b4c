// Stand-in for a renamed library internal (ik); only the members the code calls.
package unnamed;

public class ik {
    public boolean c;
    public CallerOptions options;
    public boolean flag;

    public ik(CallerOptions options, boolean flag) {
        this.options = options;
        this.flag = flag;
    }
}
