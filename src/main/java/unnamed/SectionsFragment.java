package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The family sharing screen that the store's family row opens over SectionsFrameContainer: the
 * family plan's document (pdfUrl), the family's members and the invite button (ActionHandler kind
 * 25, whose dialog sends the invite for familyId). The members list is the members request's raw
 * answer, which ActionDispatcher4.onText stores under "family_members" + familyId before it calls
 * refreshFamily. The back button closes the screen (MultiActionHandler2 kind 24).
 */
public class SectionsFragment extends BaseFragment3 {
    public String pdfUrl;
    public String familyId;
    public String memberId;
    public Activity activity;
    public CallbackHolder callbackHolder;
    public RecyclerView membersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_family_sharing_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        new PressFeedbackListener(view.findViewById(R.id.closeBtn), true).setReleaseHandler(new MultiActionHandler2(this, (byte) 24));
        ActionHandler invite = new ActionHandler(this, (byte) 25);
        view.findViewById(R.id.addMemberBtn).setOnClickListener(invite::onLongClick);
        WebView document = view.findViewById(R.id.documentWebView);
        if (pdfUrl != null) {
            document.loadUrl(pdfUrl);
        }
        membersList = view.findViewById(R.id.membersRecyclerView);
        membersList.setLayoutManager(new LinearLayoutManager(activity));
        if (activity instanceof BaseActivity) {
            refreshFamily((BaseActivity) activity);
        }
    }

    /**
     * Shows the stored members of familyId: the owner first as the answer lists it, each with
     * its id, name, email and state. A missing or unreadable answer shows an empty list.
     */
    public final void refreshFamily(BaseActivity baseActivity) {
        if (membersList == null) {
            return;
        }
        ArrayList<MemberItem> members = new ArrayList<>();
        SharedPreferences preferences = AppPreferences.getSettingsPreferences(baseActivity);
        String stored = preferences != null ? preferences.getString("family_members" + familyId, null) : null;
        if (stored != null) {
            try {
                JSONArray array = new JSONObject(stored).optJSONArray("members");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MemberItem member = new MemberItem();
                    member.id = object.optString("id", null);
                    member.name = object.optString("name", "");
                    member.email = object.optString("email", "");
                    member.isOwner = object.optBoolean("owner", false);
                    member.status = object.optString("status", "");
                    members.add(member);
                }
            } catch (Exception e) {
                members.clear();
            }
        }
        membersList.setAdapter(new MultiTypeAdapter2(baseActivity, members, (byte) 5));
    }
}
