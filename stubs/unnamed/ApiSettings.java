// Stand-in for a renamed Play services / Firebase internal (ApiSettings); only the members the code calls.
package unnamed;

public class ApiSettings {
    public static Object DEFAULT;
}
