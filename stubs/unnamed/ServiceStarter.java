// Stand-in for a renamed Play services / Firebase internal (ServiceStarter); only the members the code calls.
package unnamed;

public class ServiceStarter {
}
