// Stand-in for a renamed Play services / Firebase internal (UriStreamLoader); only the members the code calls.
package unnamed;

public class UriStreamLoader {
}
