// Stand-in for the Facebook SDK's handle on the billing library's SkuDetailsParams and its builder,
// found by reflection; instance is the one found (none without the billing library).
package unnamed;

import java.lang.reflect.Method;

public final class BillingParamsHolder {
    public static BillingParamsHolder instance;
    public final Class paramsClass;
    public final Class builderClass;
    public final Method newBuilder;
    public final Method setType;
    public final Method setSkusList;
    public final Method build;

    public BillingParamsHolder(Class paramsClass, Class builderClass, Method newBuilder, Method setType,
                               Method setSkusList, Method build) {
        this.paramsClass = paramsClass;
        this.builderClass = builderClass;
        this.newBuilder = newBuilder;
        this.setType = setType;
        this.setSkusList = setSkusList;
        this.build = build;
    }
}
