// Stand-in for a renamed library internal (Telemetry); only the members the code calls.
package unnamed;

public class Telemetry {
}
