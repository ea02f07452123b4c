// Stand-in for a renamed Play services / Firebase internal (LogChannel); only the members the code calls.
package unnamed;

public class LogChannel {
    public void log(String a0) {
    }
    public void logValue(Boolean a0, String a1) {
    }
}
