// Stand-in for protobuf's CodedOutputStream as the shrunk code calls it (A is computeUInt32SizeNoTag, v writeTag,
// x writeUInt32NoTag); here they write nothing, and A answers 0.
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
