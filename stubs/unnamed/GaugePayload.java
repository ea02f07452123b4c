// Stand-in for Firebase Performance's renamed application process state that a session's gauges carry.
package unnamed;

public class GaugePayload {
}
