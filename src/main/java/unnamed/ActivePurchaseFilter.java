package unnamed;

import org.json.JSONObject;

import java.util.function.Predicate;

/**
 * Kind 3: in a report's status history that already holds RECEIVED, the earlier IN_PROGRESS entries are dropped
 * (MultiActionHandler.filterReports).
 */
public final class ActivePurchaseFilter implements Predicate {
    public final byte kind;

    public ActivePurchaseFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        return "IN_PROGRESS".equals(((JSONObject) entry).optString("status"));
    }
}
