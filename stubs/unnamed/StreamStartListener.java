// Stand-in for a renamed Play services / Firebase internal (StreamStartListener); only the members the code calls.
package unnamed;

public class StreamStartListener {
}
