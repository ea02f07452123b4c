// Stand-in for a renamed Play services / Firebase internal (ServiceHost); only the members the code calls.
package unnamed;

public class ServiceHost {
    public ResultTask task;
}
