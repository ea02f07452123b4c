// Stand-in for a renamed Play services / Firebase internal (RequestTask); only the members the code calls.
package unnamed;

public class RequestTask {
}
