// Stand-in for a renamed Play services / Firebase internal (WritePrecondition); only the members the code calls.
package unnamed;

public class WritePrecondition {
    public Object arg0;
    public Boolean arg1;

    public WritePrecondition(Object arg0, Boolean arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
