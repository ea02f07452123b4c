// Stand-in for a renamed Play services / Firebase internal (ApiOptionDefaults); only the members the code calls.
package unnamed;

public class ApiOptionDefaults {
}
