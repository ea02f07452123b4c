package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * Kind 15: the revoke button of a family member row (the family sharing screen's members list,
 * MultiTypeAdapter2 kind 5). It asks first; confirming asks the family sharing server to remove the
 * member, as the store's family list does (ConfirmAction); cancelling only closes the dialog.
 */
public final class MemberRevokeAction implements OnOptionClickListener, DialogActionListener {
    public final byte kind;
    public final MultiTypeAdapter2 adapter;
    public final MemberItem member;
    public final RecyclerView.ViewHolder holder;

    public MemberRevokeAction(byte kind, MultiTypeAdapter2 adapter, MemberItem member, RecyclerView.ViewHolder holder, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.member = member;
        this.holder = holder;
    }

    @Override
    public boolean onOptionClick(View view) {
        Context context = (Context) adapter.host;
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.show(context.getString(R.string.store_courses_d_rem_title),
                context.getString(R.string.store_courses_d_add_revoke, member.name),
                context.getString(R.string.store_courses_family_revoke),
                context.getString(R.string.store_courses_d_add_cancel), false);
        dialog.setListener(this);
        return false;
    }

    @Override
    public void onAction() {
        Context context = (Context) adapter.host;
        if (context == null || member.email == null) {
            return;
        }
        ConfirmAction.revokeMember(context, member.email);
    }

    @Override
    public void onError() {
    }
}
