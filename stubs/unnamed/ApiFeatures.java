// Stand-in for the Play services API feature constants that a client requests.
package unnamed;

public final class ApiFeatures {
    public static final ApiFeature CORE = new ApiFeature();
    public static final ApiFeature REQUIRED_FEATURE = new ApiFeature();
}
