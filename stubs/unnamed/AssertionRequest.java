// Stand-in for Firebase Auth's identity provider assertion request (VerifyAssertionRequest), as a sign-in redirect
// hands it back in an intent: marked completed once its answer is read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AssertionRequest implements Parcelable {
    public String requestUri;
    public String postBody;
    public boolean completed;

    public AssertionRequest(String requestUri, String postBody) {
        this.requestUri = requestUri;
        this.postBody = postBody;
    }

    public static final Parcelable.Creator<AssertionRequest> CREATOR = new Parcelable.Creator<AssertionRequest>() {
        @Override
        public AssertionRequest createFromParcel(Parcel in) {
            AssertionRequest request = new AssertionRequest(in.readString(), in.readString());
            request.completed = in.readInt() != 0;
            return request;
        }

        @Override
        public AssertionRequest[] newArray(int size) {
            return new AssertionRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(requestUri);
        out.writeString(postBody);
        out.writeInt(completed ? 1 : 0);
    }
}
