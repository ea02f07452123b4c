// Stand-in for a renamed Play services / Firebase internal (CallerOptions); only the members the code calls.
package unnamed;

public class CallerOptions {
    public int arg0;
    public int arg1;
    public int arg2;
    public boolean flag;

    public CallerOptions(int arg0, int arg1, int arg2, boolean flag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }
}
