/*
 * Helpers that turn billing failures into short strings and proto messages. Each method catches
 * its own failures, logs a warning under the BillingLogger tag and returns null, so callers must
 * handle null. describeException reduces an exception to its class name and message. The two
 * builders fill proto builders and leave a field unset when its input is zero, null or the
 * unspecified broadcast action.
 */
package unnamed;

public abstract class BillingErrorUtils {
    public static final int INITIAL_CODE;

    static {
        INITIAL_CODE = 0;
        int i = BillingActions.DEFAULT_CODE;
    }

    public static String describeException(Exception e) {
        // A null input gives null without logging anything.
        if (e == null) {
            return null;
        }
        try {
            String simpleName = e.getClass().getSimpleName();
            String message = e.getMessage();
            // A null message still keeps the colon; for example, an IllegalStateException with no
            // message gives "IllegalStateException:".
            String description = simpleName + ":" + (message == null ? "" : message);
            int logLevel = BillingLog.LOG_LEVEL;
            // Keep the description short: at most 40 characters
            if (description.length() > 40) {
                return description.substring(0, 40);
            }
            return description;
        } catch (Throwable t) {
            BillingLog.logWarning("BillingLogger");
            return null;
        }
    }

    public static BillingEventProto buildBillingEvent(int httpResponseCode, int errorCode, StateEvent stateEvent, String sku, BroadcastAction broadcastAction) {
        try {
            BillingDetailsBuilder details = BillingDetails.newBuilder();
            // The response code and error title are always copied from the state event; the status
            // code, HTTP code and sku below are set only when present.
            details.setResponseCode(stateEvent.responseCode);
            String str = stateEvent.message;
            details.copyOnWrite();
            BillingDetails.setErrorTitle((BillingDetails) details.instance, str);
            int i = stateEvent.statusCode;
            // A status code of zero is treated as absent and left unset.
            if (i != 0) {
                details.copyOnWrite();
                BillingDetails.setErrorStatusCode((BillingDetails) details.instance, i);
            }
            if (httpResponseCode != 0) {
                details.setHttpResponseCode(httpResponseCode);
            }
            // The sku argument is written into the extra order id field.
            if (sku != null) {
                details.copyOnWrite();
                BillingDetails.setExtraOrderId((BillingDetails) details.instance, sku);
            }
            ProtoBuilderAdapter eventBuilder = BillingEventProto.newBuilder();
            // setKey receives the whole details builder, and setLength receives the error code.
            eventBuilder.setKey(details);
            eventBuilder.setLength(errorCode);
            // The unspecified broadcast action counts as absent and is not written.
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                eventBuilder.copyOnWrite();
                BillingEventProto.setBroadcastAction((BillingEventProto) eventBuilder.instance, broadcastAction);
            }
            return (BillingEventProto) eventBuilder.build();
        } catch (Throwable t) {
            BillingLog.logWarning("BillingLogger");
            return null;
        }
    }

    public static BillingResponseProto buildBillingResponse(int httpResponseCode, BroadcastAction action) {
        try {
            AbstractMessageBuilder builder = BillingResponseProto.newBuilder();
            builder.copyOnWrite();
            BillingResponseProto.setCode((BillingResponseProto) builder.instance, httpResponseCode);
            if (!action.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                builder.copyOnWrite();
                BillingResponseProto.setBroadcastAction((BillingResponseProto) builder.instance, action);
            }
            return (BillingResponseProto) builder.build();
        } catch (Exception e) {
            BillingLog.logWarning("BillingLogger");
            return null;
        }
    }
}
