// Stand-in for a renamed Play services / Firebase internal (EccEncoder); only the members the code calls.
package unnamed;

public class EccEncoder {
    public static String createCodewords(int a0, String a1) {
        return null;
    }
    public static void createCodewords(short a0, String a1) {
    }
    public static int[] codewordTable;
}
