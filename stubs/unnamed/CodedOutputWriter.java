// Stand-in for a renamed Play services / Firebase internal (CodedOutputWriter); only the members the code calls.
package unnamed;

public class CodedOutputWriter {
    public static int A(int a0) {
        return 0;
    }
    public void v(int a0, int a1) {
    }
    public void x(int a0) {
    }
}
