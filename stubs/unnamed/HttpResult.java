// Stand-in for a renamed Play services / Firebase internal (HttpResult); only the members the code calls.
package unnamed;

public class HttpResult {
}
