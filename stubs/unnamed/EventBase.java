// Stand-in for the crash report's session event base; EventData2 is the one kind.
package unnamed;

public abstract class EventBase {
}
