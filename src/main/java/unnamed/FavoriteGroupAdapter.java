/*
 * Binds a list of PatternScan groups into a RecyclerView, one row per group, showing the group's
 * tag and a count line. Each bind asks CourseProgressStore for the number of descendant groups,
 * then loads the group's subtree and collects its leaf refs to count units. Each bind also
 * attaches a PressFeedbackListener whose release handler receives this adapter, the group and the
 * holder. The constructor's list is kept by reference in both groups and sections, so changing it
 * changes both.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FavoriteGroupAdapter extends RecyclerView.Adapter {

    public final int mode;
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList groups;
    /** The same list as groups, under the name the add-group callback reads. */
    public final ArrayList sections;
    public final CourseProgressStore repository;
    public ActionDispatcher4 dispatcher;
    public ClickListenerHolder clickListenerHolder;

    public FavoriteGroupAdapter(int mode, Context context, ArrayList groups) {
        this.context = context;
        this.mode = mode;
        this.groups = groups;
        this.sections = groups;
        // The store is built once, for the course code current when the adapter is created.
        this.repository = new CourseProgressStore(context, AppUtils.getCurrentCourseCode(context));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from each group's width field, but onCreateViewHolder ignores it and
        // always inflates the same layout.
        return ((PatternScan) groups.get(position)).width;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatternScan group;
        FavoriteGroupViewHolder groupViewHolder = (FavoriteGroupViewHolder) holder;
        // Reads the item at the holder's binding position rather than at the position argument.
        group = (PatternScan) groups.get(groupViewHolder.getBindingAdapterPosition());
        final int height = group.height;
        final String label = group.label;
        CourseProgressStore repo = this.repository;

        final int cntGroups = repo.getCountOfDescendants(height, label);
        int courseId = repo.courseId;
        ArrayList subtree = repo.loadItems(courseId, label);
        // The unit count is the size of the set that collectLeafRefs fills, starting from an empty
        // HashSet, over the loaded subtree.
        final int cntUnits = CourseProgressStore.collectLeafRefs(height, subtree, new HashSet()).size();

        groupViewHolder.nameText.setText(group.tag);

        final Resources resources = this.context.getResources();

        String countStr = String.valueOf(cntGroups);
        String unitStr;
        // The singular string is used only for exactly 1, so a count of 0 takes the plural form.
        if (cntGroups == 1)
            countStr = resources.getString(R.string.fa_gr_si, new Object[]{countStr});
        else
            countStr = resources.getString(R.string.fa_gr_pl, new Object[]{countStr});

        String unitCount = String.valueOf(cntUnits);
        if (cntUnits == 1)
            unitStr = resources.getString(R.string.fa_un_si, new Object[]{unitCount});
        else
            unitStr = resources.getString(R.string.fa_un_pl, new Object[]{unitCount});
        // With 2 groups and 5 units the row shows the plural group string, then ", ", then the
        // plural unit string. With 3 groups and 0 units it shows only the group string. With 0
        // groups it shows only the unit string, even when units are 0 too.
        if (cntGroups > 0)
            countStr = ChallengeKeyBuilder.m(countStr).append(cntUnits > 0 ? ErrorFactory.l(", ", unitStr) : "").toString();
        else countStr = unitStr;

        groupViewHolder.countText.setText(countStr);

        // A new listener is made on each bind and set as the item view's touch listener, replacing
        // the one from the previous bind.
        new PressFeedbackListener(groupViewHolder.itemView, true)
                .setReleaseHandler(new CallbackHolder2((byte) 22, this, group, groupViewHolder, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoriteGroupViewHolder vh = new FavoriteGroupViewHolder(this.inflater.inflate(R.layout.favorite_group_item_layout, parent, false));
        vh.nameText = vh.itemView.findViewById(R.id.favoriteNameTxt);
        vh.countText = vh.itemView.findViewById(R.id.unitsCountTxt);
        return vh;
    }
}
