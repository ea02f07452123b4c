// Stand-in for a renamed Play services / Firebase internal (EncodingException); only the members the code calls.
package unnamed;

public class EncodingException {
}
