// Stand-in for a renamed Play services / Firebase internal (StatsUploadListener); only the members the code calls.
package unnamed;

public class StatsUploadListener {
    public String arg0;
    public BaseActivity arg1;
    public so1 arg2;
    public byte kind;

    public StatsUploadListener(String arg0, BaseActivity arg1, so1 arg2, byte kind) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }
}
