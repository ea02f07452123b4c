// Stand-in for a renamed Play services / Firebase internal (ServiceComponent); only the members the code calls.
package unnamed;

public class ServiceComponent {
}
