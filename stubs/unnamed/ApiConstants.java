// Stand-in for a renamed Play services / Firebase internal (ApiConstants); only the members the code calls.
package unnamed;

public class ApiConstants {
}
