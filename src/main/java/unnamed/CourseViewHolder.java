/*
 * Holds the views of one RecyclerView row so that binding code can reach them without searching
 * the layout again. The constructor looks up every view once by id. One holder type serves several
 * row layouts, so each adapter reads only the views its own layout has.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.NewExpandableRelativeLayout;

/**
 * The views of a course row: a course of the course list (main_courses_list_item_layout), a
 * level group with its levels (levels_from_course_list_item_layoyt) or a course to pick (the
 * picker sets nameText, flagImage, courseImage, firstPart and secondPart itself). A view that
 * the row's layout lacks stays null.
 */
public final class CourseViewHolder extends RecyclerView.ViewHolder {
    /**
     * These five are not final, unlike the looked-up views below, so the picker can point them at
     * views of its own.
     */
    public TextView nameText;
    public ImageView flagImage;
    public ImageView courseImage;
    public View firstPart;
    public View secondPart;
    /**
     * Each of these is found once in the constructor and never reassigned. On a layout without the
     * id, the lookup gives null, so binding code must check before using it.
     */
    public final CardView card;
    public final View swipeView;
    public final NewExpandableRelativeLayout expandableLayout;
    public final LinearLayout deleteButtonLayout;
    public final View deleteButton;
    public final ImageView activeCourseImage;
    public final View activeCourseParentLayout;
    public final TextView courseNameText;
    public final View primaryColorView;
    public final View secondaryColorView;
    public final View primaryColorBottomView;
    public final RecyclerView levelsRecycler;
    public final CheckBox checkBox;

    public CourseViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.course_row_card);
        swipeView = itemView.findViewById(R.id.course_row_swipe_layout);
        expandableLayout = itemView.findViewById(R.id.course_row_expandable_layout);
        deleteButtonLayout = itemView.findViewById(R.id.course_row_delete_layout);
        deleteButton = itemView.findViewById(R.id.course_row_delete_button);
        activeCourseImage = itemView.findViewById(R.id.course_row_active_image);
        activeCourseParentLayout = itemView.findViewById(R.id.course_row_active_layout);
        courseNameText = itemView.findViewById(R.id.courses_item_text);
        // nameText starts as an alias: until the picker replaces it, setting text through either
        // field changes the same TextView.
        nameText = courseNameText;
        flagImage = itemView.findViewById(R.id.courses_item_flag_image);
        courseImage = itemView.findViewById(R.id.course_item_image);
        primaryColorView = itemView.findViewById(R.id.course_row_primary_color);
        secondaryColorView = itemView.findViewById(R.id.course_row_secondary_color);
        primaryColorBottomView = itemView.findViewById(R.id.course_row_primary_color_bottom);
        levelsRecycler = itemView.findViewById(R.id.levels_group_recycler);
        checkBox = itemView.findViewById(R.id.levels_group_checkbox);
    }
}
