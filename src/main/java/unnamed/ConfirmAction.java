package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The family list's revoke confirmation (kind 17): the confirm button asks the family sharing server (the
 * server of the invites, FamilyInviteListener) to remove the member; cancel only closes the dialog.
 */
public final class ConfirmAction implements DialogActionListener {
    public final TypedHandler handler;
    public final FamilyMember member;
    public final int position;
    public final byte kind;

    public ConfirmAction(TypedHandler handler, FamilyMember member, int position, byte kind, boolean unused) {
        this.handler = handler;
        this.member = member;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        Context context = (Context) handler.primary;
        if (context == null || member == null || member.email == null) {
            return;
        }
        revokeMember(context, member.email);
    }

    // Also the family sharing screen's revoke (MemberRevokeAction).
    static void revokeMember(Context context, String email) {
        // 3 is Volley's DELETE; as for the invite, a failed request is not sent again.
        String url = "https://functions.example/family_sharing_purchase/family-members?email=" + Uri.encode(email);
        TextRequest request = new TextRequest(3, url, null, null);
        request.retryPolicy = new RequestRetrySettings(0);
        RequestQueues.createRequestQueue(context).add(request);
    }

    @Override
    public void onError() {
    }
}
