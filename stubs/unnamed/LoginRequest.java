// Stand-in for the social login SDK's login request (renamed): what a login asks for and how.
// Sign-in stays on this device; the request is only carried between the app's own screens.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class LoginRequest implements Parcelable {
    public final Set permissions;
    public final String appId;
    public final String authId;
    public final String nonce;
    public final String codeVerifier;
    public final String codeChallenge;
    public final int codeChallengeMethod;
    public final String locale;
    public final String clientId;
    public String authType = "rerequest";
    public String redirectUri;
    public String state;
    public String messengerPageId;
    public String analyticsPayload;
    public int loginBehavior;
    public int loginBehaviorFlag;
    public int responseType;
    public int flags;
    public boolean isRerequest;
    public boolean isFamilyLogin;
    public boolean resetMessengerState;
    public boolean shouldSkipAccountDeduplication;
    public boolean useNativeLogin;
    public boolean useSystemAccount;
    public boolean trackingRequested;

    public LoginRequest(Set permissions, String appId, String authId, String nonce, String codeVerifier,
            String codeChallenge, int codeChallengeMethod, String locale, String clientId) {
        this.permissions = permissions == null ? new HashSet() : permissions;
        this.appId = appId;
        this.authId = authId;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeChallenge = codeChallenge;
        this.codeChallengeMethod = codeChallengeMethod;
        this.locale = locale;
        this.clientId = clientId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(new ArrayList<String>(permissions));
        dest.writeString(appId);
        dest.writeString(authId);
        dest.writeString(nonce);
        dest.writeString(codeVerifier);
        dest.writeString(codeChallenge);
        dest.writeInt(codeChallengeMethod);
        dest.writeString(locale);
        dest.writeString(clientId);
        dest.writeString(authType);
        dest.writeString(redirectUri);
        dest.writeString(state);
        dest.writeString(messengerPageId);
        dest.writeString(analyticsPayload);
        dest.writeInt(loginBehavior);
        dest.writeInt(loginBehaviorFlag);
        dest.writeInt(responseType);
        dest.writeInt(this.flags);
        dest.writeBooleanArray(new boolean[]{isRerequest, isFamilyLogin, resetMessengerState,
                shouldSkipAccountDeduplication, useNativeLogin, useSystemAccount, trackingRequested});
    }

    public static final Parcelable.Creator<LoginRequest> CREATOR = new Parcelable.Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel in) {
            ArrayList<String> permissions = new ArrayList<>();
            in.readStringList(permissions);
            LoginRequest r = new LoginRequest(new HashSet(permissions), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString());
            r.authType = in.readString();
            r.redirectUri = in.readString();
            r.state = in.readString();
            r.messengerPageId = in.readString();
            r.analyticsPayload = in.readString();
            r.loginBehavior = in.readInt();
            r.loginBehaviorFlag = in.readInt();
            r.responseType = in.readInt();
            r.flags = in.readInt();
            boolean[] b = new boolean[7];
            in.readBooleanArray(b);
            r.isRerequest = b[0];
            r.isFamilyLogin = b[1];
            r.resetMessengerState = b[2];
            r.shouldSkipAccountDeduplication = b[3];
            r.useNativeLogin = b[4];
            r.useSystemAccount = b[5];
            r.trackingRequested = b[6];
            return r;
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };
}
