// Stand-in for In-App Messaging's fetched campaigns response: the campaign messages it carries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CampaignResponse {
    public final List messages = new ArrayList();

    public List getMessages() {
        return messages;
    }
}
