// Stand-in for a renamed Play services / Firebase internal (Base64Tables); only the members the code calls.
package unnamed;

public class Base64Tables {
    public static byte[] DECODE_TABLE;
}
