// Stand-in for a renamed Play services / Firebase internal (ClientDefaults); only the members the code calls.
package unnamed;

public class ClientDefaults {
}
