// Stand-in for a renamed Play services / Firebase internal (TimestampValues); only the members the code calls.
package unnamed;

public class TimestampValues {
}
