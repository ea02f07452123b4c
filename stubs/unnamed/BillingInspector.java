// Stand-in for the Facebook SDK's in-app billing inspector: it reads purchases from the Play Store's legacy billing
// service by reflection. Without a service (no Play Store here) every list is empty.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingInspector {
    public static final BillingInspector INSTANCE = new BillingInspector();

    public static ArrayList getPurchases(Context context, Object service) {
        return INSTANCE.filterPurchases(INSTANCE.getPurchasesOfType(context, service, "inapp"));
    }

    public Class findClass(Context context, String name) {
        try {
            return context.getClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Method findMethod(Class cls, String name) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public ArrayList getPurchaseHistory(Context context, Object service) {
        return call(context, service, "getPurchaseHistory", "inapp");
    }

    public ArrayList getPurchasesOfType(Context context, Object service, String type) {
        return call(context, service, "getPurchases", type);
    }

    // Keeps the purchases that are JSON objects with a product id.
    public ArrayList filterPurchases(ArrayList purchases) {
        ArrayList kept = new ArrayList();
        for (Object purchase : purchases) {
            try {
                if (new JSONObject(String.valueOf(purchase)).has("productId")) {
                    kept.add(purchase);
                }
            } catch (JSONException e) {
                // not a purchase
            }
        }
        return kept;
    }

    // Calls service.method(3, packageName, type, null) and reads the purchase list of the answer.
    private ArrayList call(Context context, Object service, String methodName, String type) {
        ArrayList purchases = new ArrayList();
        if (service == null) {
            return purchases;
        }
        try {
            Method method = service.getClass().getMethod(methodName, int.class, String.class, String.class, String.class);
            Object answer = method.invoke(service, 3, context.getPackageName(), type, null);
            if (answer instanceof Bundle) {
                ArrayList<String> list = ((Bundle) answer).getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                if (list != null) {
                    purchases.addAll(list);
                }
            }
        } catch (ReflectiveOperationException e) {
            // the service does not answer this call
        }
        return purchases;
    }
}
