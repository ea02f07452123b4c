// Stand-in for a renamed Play services / Firebase internal (ServiceAvailability); only the members the code calls.
package unnamed;

public class ServiceAvailability {
}
