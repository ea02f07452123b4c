/*
 * Login handler that builds an authorization intent for each known service call and starts the
 * first one that can be launched. It is Parcelable through CREATOR and the parcel constructor, and
 * reports katana_proxy_auth as its tag. findFirstResolvableIntent returns the 1-based position of
 * the intent it started. It returns 0 when no intent was built or none started.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProxyAuthAction extends AuthAction {
    public static final Parcelable.Creator<ProxyAuthAction> CREATOR = new ParcelFactory((byte) 3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getAuthTag() {
        return "katana_proxy_auth";
    }

    @Override
    public final int findFirstResolvableIntent(LoginRequest request) {
        request.getClass();
        int flags = request.flags;
        // A web dialog is forced only when AppConfig.debug is set, a custom-tabs package exists
        // and the request flags allow it.
        boolean shouldForceWebDialog = AppConfig.debug && CustomTabs.getChromePackage() != null && CustomTabs.allowsCustomTabAuth(flags);
        String uuid = RandomNonce.generate();
        getSessionHelper().prepare();

        String clientId = request.appId;
        Set permissions = request.permissions;

        // Stops at the first permission that isSpecialPermission accepts, so an empty set leaves
        // the flag false.
        Iterator permissionIterator = permissions.iterator();
        boolean hasGamingPermission;
        while (true) {
            if (!permissionIterator.hasNext()) {
                hasGamingPermission = false;
                break;
            }
            String permission = (String) permissionIterator.next();
            PermissionChecker checker = PermissionConstants.ALL;
            if (PermissionChecker.isSpecialPermission(permission)) {
                hasGamingPermission = true;
                break;
            }
        }

        final int responseType = request.responseType;
        String redirectUri = buildRedirectUri(request.redirectUri);
        String nonce = request.nonce;
        String state = request.state;
        boolean useNativeLogin = request.useNativeLogin;
        boolean isRerequest = request.isRerequest;
        boolean useSystemAccount = request.useSystemAccount;
        String messengerPageId = request.messengerPageId;
        int loginBehaviorFlag = request.loginBehaviorFlag;
        if (loginBehaviorFlag != 0) {
            ExceptionFactory.checkResult(loginBehaviorFlag);
        }
        String authType = request.authType;
        String codeChallenge = request.codeChallenge;
        boolean trackingRequested = request.trackingRequested;
        String analyticsPayload = request.analyticsPayload;
        ServiceAvailability availability = ServiceAvailability.INSTANCE;
        // If a crash from ServiceAvailability was already recorded, no intents are built and the
        // method returns 0.
        boolean contains = CrashReporter.reportedObjects.contains(ServiceAvailability.class);

        List resolvedIntents = null;
        if (!contains) {
            // A null client id, permission set or nonce, or a response type of 0, throws inside
            // this block. The catch passes the error to CrashReporter and leaves resolvedIntents
            // null, so the method returns 0.
            try {
                clientId.getClass();
                permissions.getClass();
                if (responseType == 0) {
                    throw null;
                }
                nonce.getClass();
                ArrayList serviceCalls = ServiceAvailability.intents;
                ArrayList intents = new ArrayList<>();
                int size = serviceCalls.size();
                int position = 0;
                while (position < size) {
                    Object item = serviceCalls.get(position);
                    position++;
                    ServiceCall serviceCall = (ServiceCall) item;
                    ServiceAvailability instance = ServiceAvailability.INSTANCE;
                    Intent intent = ServiceAvailability.buildIntent(serviceCall, clientId, permissions, uuid, hasGamingPermission, responseType, redirectUri, nonce, shouldForceWebDialog, state, useNativeLogin, 1, isRerequest, useSystemAccount, messengerPageId, authType, codeChallenge, trackingRequested, analyticsPayload, 1048576);
                    // Service calls for which buildIntent returns null are skipped.
                    if (intent != null) {
                        intents.add(intent);
                    }
                }
                resolvedIntents = intents;
            } catch (Throwable th) {
                CrashReporter.report(ServiceAvailability.class, th);
            }
        }
        // The e2e parameter is recorded whether or not any intent is tried.
        addParam("e2e", uuid);
        if (resolvedIntents == null) {
            return 0;
        }
        // index is advanced before each attempt, so starting the first intent returns 1. Each
        // attempt is logged to Analytics before it runs.
        Iterator intentIterator = resolvedIntents.iterator();
        int index = 0;
        while (intentIterator.hasNext()) {
            index++;
            Intent intent = (Intent) intentIterator.next();
            Analytics.log(1);
            if (startIntent(intent)) {
                return index;
            }
        }
        return 0;
    }

    public ProxyAuthAction() {
    }

    public ProxyAuthAction(Parcel parcel) {
        super(parcel);
    }
}
