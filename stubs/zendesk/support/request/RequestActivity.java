// Stand-in for Zendesk Support's request screen: with no support service here it opens nothing.
package zendesk.support.request;

import android.content.Context;

public class RequestActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public String requestId;

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public void show(Context context) {
        }
    }
}
