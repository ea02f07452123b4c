// Stand-in for the credentials library's renamed credential factory: a credential that the platform answered with,
// as its type and its data.
package unnamed;

import android.os.Bundle;

public class CredentialParser {
    public static Credential parse(String type, Bundle data) {
        return new Credential(type, data);
    }

    public static final class Credential {
        public final String type;
        public final Bundle data;

        public Credential(String type, Bundle data) {
            this.type = type;
            this.data = data;
        }
    }
}
