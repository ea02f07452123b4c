// Stand-in for the data transport's log event base (renamed); the event's value class (LogEvent) holds the fields.
package unnamed;

public abstract class LogEventBase {
}
