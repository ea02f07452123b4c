// Stand-in for a renamed Play services / Firebase internal (Metadata2); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class Metadata2 {
    public String arg0;
    public Integer arg1;
    public EncodedPayload arg2;
    public Long arg3;
    public Long arg4;
    public HashMap arg5;
    public Integer arg6;
    public String arg7;
    public byte[] arg8;
    public byte[] arg9;
    public ArrayList arg10;
    public String arg11;

    public Metadata2(String arg0, Integer arg1, EncodedPayload arg2, Long arg3, Long arg4, HashMap arg5, Integer arg6, String arg7, byte[] arg8, byte[] arg9, ArrayList arg10, String arg11) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
    }
}
