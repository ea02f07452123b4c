// Stand-in for Firebase In-App Messaging's list of campaign impressions.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImpressionList {
    public final ArrayList<Impression> impressions = new ArrayList<>();

    public void addImpression(Impression impression) {
        impressions.add(impression);
    }

    /**
     * Gives the live list; a built protobuf message's list is read-only.
     */
    public List getImpressions() {
        return impressions;
    }

    public static ImpressionListBuilder newBuilder() {
        return new ImpressionListBuilder();
    }

    public static ImpressionListBuilder newBuilder(ImpressionList from) {
        ImpressionListBuilder b = new ImpressionListBuilder();
        ((ImpressionList) b.instance).impressions.addAll(from.impressions);
        return b;
    }
}
