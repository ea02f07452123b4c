// Stand-in for a renamed Play services / Firebase internal (HttpResult); only the members the code calls.
package unnamed;

import java.util.ArrayList;

public class HttpResult {
    public int responseCode;
    public ArrayList arg1;
    public int arg2;
    public Object arg3;

    public HttpResult(int responseCode, ArrayList arg1, int arg2, Object arg3) {
        this.responseCode = responseCode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
