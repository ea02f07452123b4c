// Stand-in for a logged event type of the Play services telemetry; the encoder registry keys on its class.
package unnamed;

public final class LogEvent80 {
}
