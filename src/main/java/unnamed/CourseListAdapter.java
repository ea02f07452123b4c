/*
 * RecyclerView adapter that shows a list of courses as cards. onCreateViewHolder inflates the item
 * layout and stores its widgets in an ItemViewHolder3. onBindViewHolder fills them for one
 * CourseName: title, palette colours, and flag and course images found by names built from the
 * course id. It also adds a press listener and a subscription indicator read from
 * SubscriptionManager.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class CourseListAdapter extends RecyclerView.Adapter {

    public final ArrayList courses;
    public final BaseActivity context;
    public final StoreOffers colorPalette;
    public final LayoutInflater inflater;
    public CourseManager courseManager;
    public final boolean isRtl;
    public boolean isLoading = false;

    public CourseListAdapter(BaseActivity context, ArrayList courses) {
        this.context = context;
        this.courses = courses;
        this.colorPalette = new StoreOffers((byte) 1);

        this.inflater = LayoutInflater.from(context);
        final int reference = AppPreferences.getNativeLanguageCode(context);
        // Decided once at construction from the native language code, and later used only to
        // mirror course images.
        this.isRtl = AppUtils.isSpecialCourse(context, reference);
    }

    @Override
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder3 viewHolder = (ItemViewHolder3) holder;
        final CourseName course = (CourseName) this.courses.get(position);
        final Integer courseId = course.id;
        // Null when the palette has no entry for this id, in which case no background colours are
        // set.
        ColorPair colors = this.colorPalette.getPalette(courseId);

        final TextView titleText = viewHolder.titleText;
        final ImageView courseImage    = viewHolder.subtitleText;
        final ImageView arrowIcon      = viewHolder.arrowIcon;

        titleText.setText(course.name);

        if (colors != null) {
            final String primary = colors.primaryColor;
            // The primary colour goes to the first part and the third container, the secondary
            // colour to the second part; Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse.
            viewHolder.leadingIcon.setBackgroundColor(Color.parseColor(primary));
            viewHolder.trailingIcon.setBackgroundColor(Color.parseColor(colors.secondaryColor));
            viewHolder.checkboxContainer.setBackgroundColor(Color.parseColor(primary));
        }

        // A new click handler and press listener are attached to the card on every bind.
        final ApiClient clickHandler = new ApiClient(this, course, (byte) 5);
        new PressFeedbackListener(viewHolder.container, true)
                .setReleaseHandler(clickHandler);

        final ImageView flagImage = viewHolder.valueText;

        // For course id 12 the drawables looked up are flag_12 and course_12.
        String flagName = "flag_" + courseId;
        BaseActivity context = this.context;
        flagImage.setImageResource(AppUtils.getDrawableId(context, flagName));
        courseImage.setImageResource(AppUtils.getDrawableId(context, "course_" + courseId));

        if (this.isRtl) {
            courseImage.setScaleX(-1.0f);
        }

        // Subscription state is queried on each bind rather than cached in the adapter.
        boolean isActive = SubscriptionManager.getInstance(context)
                .isActiveForCourse(courseId);

        final View optionsView = viewHolder.optionsView;

        if (isActive) {
            optionsView.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
            boolean hasPremium = SubscriptionManager.getInstance(context)
                    .hasPremiumAccess(courseId);
            // One of two drawable resources, chosen by whether the course has premium access.
            int iconRes = hasPremium ? 2131231876 : 2131231592;
            arrowIcon.setImageResource(iconRes);
        } else {
            // INVISIBLE rather than GONE keeps the space these views occupy, so the card layout
            // does not shift between states.
            optionsView.setVisibility(View.INVISIBLE);
            arrowIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = this.inflater.inflate(R.layout.all_courses_list_item_layoyt, parent, false);
        ItemViewHolder3 viewHolder = new ItemViewHolder3(view);

        viewHolder.container            = view.findViewById(R.id.card_view);
        viewHolder.titleText            = (TextViewCustom) view.findViewById(R.id.courses_item_text);
        viewHolder.valueText            = (ImageView) view.findViewById(R.id.courses_item_flag_image);
        // Field names do not match their widgets: subtitleText holds the course image and
        // valueText the flag image, which is how onBindViewHolder reads them.
        viewHolder.subtitleText         = (ImageView) view.findViewById(R.id.course_item_image);
        viewHolder.leadingIcon      = (ImageView) view.findViewById(R.id.courses_item_layout_part_one);
        viewHolder.trailingIcon     = (ImageView) view.findViewById(R.id.courses_item_layout_part_two);
        viewHolder.checkboxContainer = (LinearLayout) view.findViewById(R.id.courses_item_layout_part_three);
        viewHolder.optionsView          = (TextView) view.findViewById(R.id.courses_item_subscribed_state_text);
        viewHolder.arrowIcon        = (ImageView) view.findViewById(R.id.courses_item_subscribed_state_image);

        return viewHolder;
    }
}
