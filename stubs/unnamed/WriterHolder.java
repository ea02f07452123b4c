// Stand-in for the measurement SDK's renamed activity lifecycle callbacks: the measurement host they report to.
package unnamed;

public class WriterHolder {
    public Object host;
}
