/*
 * Holds a list of items and serves it as a one-entry, time-indexed collection whose only entry
 * sits at time 0. fromJson builds that list from a JSON array of provider user objects, with one
 * ProviderUserInfo per element in array order. The constructor that takes a byte kind wraps its
 * list read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoList implements SegmentIndex {
    /**
     * Public and mutable; the int constructor leaves it null.
     */
    public List items;

    public UserInfoList(List items) {
        this.items = items;
    }

    public UserInfoList() {
        this.items = new ArrayList<>();
    }

    public UserInfoList(ArrayList list, byte kind) {
        switch (kind) {
            case 3:
                // kind 3 shares the empty list instead of wrapping an empty one
                if (!list.isEmpty()) {
                    this.items = Collections.unmodifiableList(list);
                } else {
                    this.items = Collections.EMPTY_LIST;
                }
                return;
            default:
                this.items = Collections.unmodifiableList(list);
                return;
        }
    }

    /**
     * Leaves items null, so getItemsAt returns null for non-negative times until items is
     * assigned.
     */
    public UserInfoList(int unused) {}

    public static UserInfoList fromJson(JSONArray array) throws JSONException {
        // Null or empty input yields the shared empty list through kind 3.
        if (array == null || array.length() == 0) {
            return new UserInfoList(new ArrayList<>(), (byte)3);
        }
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ProviderUserInfo user;
            if (obj == null) {
                user = new ProviderUserInfo();
            } else {
                // optString returns an empty string for a missing key, so every field goes through
                // StringUtil.normalize even when the key is absent.
                String federatedId = StringUtil.normalize(obj.optString("federatedId"));
                String displayName = StringUtil.normalize(obj.optString("displayName"));
                String photoUrl = StringUtil.normalize(obj.optString("photoUrl"));
                String providerId = StringUtil.normalize(obj.optString("providerId"));
                String phoneNumber = StringUtil.normalize(obj.optString("phoneNumber"));
                String email = StringUtil.normalize(obj.optString("email"));
                user = new ProviderUserInfo();
                user.federatedId = federatedId;
                user.displayName = displayName;
                user.photoUrl = photoUrl;
                user.providerId = providerId;
                user.extraInfo = null;
                user.phoneNumber = phoneNumber;
                user.email = email;
            }
            list.add(user);
        }
        return new UserInfoList(list, (byte)3);
    }

    @Override
    public final int findIndex(long timeUs) {
        // The only time is 0, so a time before it gets index 0 and any time at or after it gets
        // -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final long timeAt(int index) {
        // Only index 0 is valid; any other index fails the check.
        Checks2.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final List getItemsAt(long timeUs) {
        // Items are visible from time 0 onward; earlier times get an empty list.
        return timeUs >= 0 ? this.items : Collections.emptyList();
    }

    @Override
    public final int size() {
        return 1;
    }
}
