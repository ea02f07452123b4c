/*
 * Creates two shared SinkHandle instances once at class load and gives subclasses an empty onReset
 * hook.
 */
package unnamed;

public abstract class EventSinkBase
{
    public static final SinkHandle onceSink;
    public static final SinkHandle repeatSink;
    
    static {
        onceSink = new SinkHandle();
        repeatSink = new SinkHandle();
    }
    
    public void onReset() {
    }
}
