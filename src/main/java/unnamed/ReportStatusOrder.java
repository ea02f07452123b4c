package unnamed;

import org.json.JSONObject;

import java.util.Comparator;

/** Orders a report's status entries by the step they show (the order of the report screen's status dots). */
public final class ReportStatusOrder implements Comparator {
    private static final String[] STEPS = {"SUBMITTED", "IN_PROGRESS", "GPT_REJECTED", "RECEIVED", "REJECTED", "APPROVED", "COMPLETED"};
    public final byte kind;

    public ReportStatusOrder(byte kind) {
        this.kind = kind;
    }

    private static int step(Object entry) {
        String status = ((JSONObject) entry).optString("status");
        for (int i = 0; i < STEPS.length; i++) {
            if (STEPS[i].equals(status)) {
                return i;
            }
        }
        return STEPS.length;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(step(first), step(second));
    }
}
