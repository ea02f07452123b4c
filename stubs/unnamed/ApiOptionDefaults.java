// Stand-in for Play services' renamed "no options" of an API (Api.ApiOptions.NoOptions).
package unnamed;

public class ApiOptionDefaults {
    public static final ApiOptionDefaults DEFAULT_INSTANCE = new ApiOptionDefaults();
}
