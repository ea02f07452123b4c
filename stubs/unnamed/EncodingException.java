// Stand-in for a renamed Play services / Firebase internal (EncodingException); only the members the code calls.
package unnamed;

public class EncodingException extends RuntimeException {
    public String arg0;

    public EncodingException(String arg0) {
        super(arg0);
        this.arg0 = arg0;
    }
}
