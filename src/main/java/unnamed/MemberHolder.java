package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A family member row of the store's members list (MultiTypeAdapter2 kind 5); the binder looks its
 * views up on itemView.
 */
public class MemberHolder extends RecyclerView.ViewHolder {
    public MemberHolder(View itemView) {
        super(itemView);
    }
}
