// Stand-in for a renamed Play services / Firebase internal (ConfigClient); only the members the code calls.
package unnamed;

public class ConfigClient {
    public ApiClient api;
}
