// Stand-in for a renamed Play services / Firebase internal (ResultData); only the members the code calls.
package unnamed;

public class ResultData {
    /** The status of the result; 0 is success. */
    public int statusCode;
}
