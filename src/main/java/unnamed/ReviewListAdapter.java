/*
 * RecyclerView adapter that draws one of four row kinds, fixed once by the viewType byte. Kind 0
 * is hands-free topic cards, 1 is review battery groups, 2 is review level topics with expandable
 * subtopics, and any other value is time-range radio rows. Items are CachedListing for kinds 0 and
 * 2, BatteryGroup for 1 and SelectionEntry otherwise. A mode of 2 picks the "words" count strings
 * and any other mode the "phrase" strings. onCreateViewHolder inflates the layout for the kind,
 * and onBindViewHolder fills it and attaches click handlers that hold this adapter. Those handlers
 * include position or item data. Subtopic rows appear when a topic's done flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a kind-0 row for the last topic with subtopics is bound; it must then be a
     * CallbackDispatcher or the cast fails.
     */
    public Object owner;
    // Holders of the listeners the hosting screens give the list: its scroll callback and its row click listener.
    public Object listenerHolder;
    public Object itemClickListener;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * 2 selects the words count strings; any other value selects the phrase strings.
     */
    public final int mode;
    public final ArrayList items;
    /**
     * Fixed at construction; it decides the layout, the holder class and the binding path for
     * every row.
     */
    public final byte viewType;

    /**
     * This constructor always produces kind-0 topic rows.
     */
    public ReviewListAdapter(int mode, Context context, ArrayList items) {
        this.viewType = 0;
        this.context = context;
        this.mode = mode;
        this.items = items;
        // "layout_inflater" is the name of the Context.LAYOUT_INFLATER_SERVICE system service.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Takes the row kind explicitly; context must be a BaseActivity, because the binding code
     * casts to it.
     */
    public ReviewListAdapter(byte viewType, int mode, BaseActivity context, ArrayList items) {
        this.viewType = viewType;
        this.context = context;
        this.mode = mode;
        this.items = items;
        // type 2 takes the inflater from the system service, the others from LayoutInflater.from
        if (viewType == 2) {
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        } else {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    /**
     * Builds the subtopic rows under topic i inside view. colorRes is a color resource for the
     * subtopic cards, and isFromLoading picks an animated expand over an immediate one. An index
     * outside the list only logs an error.
     */
    public final void bindSubtopics(int i, int colorRes, View view, boolean isFromLoading) {
        BaseActivity activity = (BaseActivity) this.context;
        if (i >= 0 && i < this.items.size()) {
            LinearLayout container = view.findViewById(R.id.subtopicsExpandContainer);
            ExpandableLayout2 expandableRelative = container.findViewById(R.id.expendableRelative);
            LinearLayout subItemsContainer = container.findViewById(R.id.subitems_container);
            // When no ExpandableLayout2 is found, one is created with a fixed id, so later calls
            // on the same row find it and reuse it.
            if (expandableRelative == null) {
                expandableRelative = new ExpandableLayout2(activity);
                expandableRelative.setId(R.id.expendableRelative);
                // An item height of 92 matches the 92 dp height given to each subtopic row below.
                expandableRelative.setItemHeight(92);
                LinearLayout newSubItemsContainer = new LinearLayout(activity);
                newSubItemsContainer.setOrientation(LinearLayout.VERTICAL);
                newSubItemsContainer.setId(R.id.subitems_container);
                expandableRelative.addView(newSubItemsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(expandableRelative, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                subItemsContainer = newSubItemsContainer;
            }
            // Clearing before refilling keeps repeated binds from stacking duplicate subtopic
            // rows.
            subItemsContainer.removeAllViews();
            for (int itemIndex = 0; itemIndex < ((CachedListing) this.items.get(i)).queuedItems.size(); itemIndex++) {
                CachedListing item = (CachedListing) ((CachedListing) this.items.get(i)).queuedItems.get(itemIndex);
                View subtopicView = this.inflater.inflate(R.layout.review_level_subtopic_item, subItemsContainer, false);
                TextViewCustom titleTxt = subtopicView.findViewById(R.id.subtopicTitleTxt);
                TextViewCustom countTxt = subtopicView.findViewById(R.id.subtopicCountTxt);
                CheckBox checkBox = subtopicView.findViewById(R.id.subtopicCheckBox);
                CardView cardView = subtopicView.findViewById(R.id.cardContainer);
                int finalColorRes = colorRes;
                cardView.setCardBackgroundColor(activity.getColor(finalColorRes));
                if (checkBox != null) {
                    checkBox.setButtonDrawable(activity.getDrawable(R.drawable.check_box_review_drawable));
                    // A subtopic is shown checked only when its position field is 1.
                    checkBox.setChecked(item.position == 1);
                }
                // Pressing the card runs SubtopicCheckAction type 10, which gets this adapter, the
                // checkbox, the topic index and the subtopic index.
                new PressFeedbackListener(cardView, true).setReleaseHandler(new SubtopicCheckAction(this, checkBox, i, itemIndex, (byte) 10));
                titleTxt.setText(String.valueOf(item.label));
                countTxt.setText(activity.getResources().getString(
                        this.mode == 2
                                ? R.string.review_battery_words_item
                                : R.string.review_battery_phrase_item,
                        AppUtils.formatNumber(item.total, true)));
                // Rows are appended in list order, each MATCH_PARENT wide and 92 dp tall.
                subItemsContainer.addView(subtopicView, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(92.0f));
            }
            // Topics rebound after loading expand with the animated path; the others open at once.
            if (isFromLoading) {
                expandableRelative.expand();
            } else {
                expandableRelative.expandImmediately();
            }
        } else {
            Log.e("initializeSubtopicItems", "Invalid topicPosition: " + i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0: {
                TopicViewHolder holder = (TopicViewHolder) viewHolder;
                Context itemActivity = this.context;
                // Kind 0 reads the holder's binding position instead of i. NO_POSITION (-1)
                // returns at once and leaves the row as it was.
                int position = holder.getBindingAdapterPosition();
                CardView menuCard = holder.cardContainer;
                View separator = holder.mainContainer;
                CompoundButton checkBox = holder.topicCheckBox;
                if (position == -1) {
                    return;
                }

                // card colors cycle through six entries
                switch (Math.round(position % 6) + 1) {
                    case 1: {
                        i = R.color.dash_card_color_1;
                    }
                    break;
                    case 2: {
                        i = R.color.dash_card_color_2;
                    }
                    break;
                    case 3: {
                        i = R.color.dash_card_color_3;
                    }
                    break;
                    case 4: {
                        i = R.color.dash_card_color_4;
                    }
                    break;
                    case 5: {
                        i = R.color.dash_card_color_5;
                    }
                    break;
                    case 6: {
                        i = R.color.dash_card_color_6;
                    }
                    break;
                    default: {
                        i = R.color.dash_card_color_1;
                    }
                    break;
                }

                // From here, i holds the chosen color resource, not the adapter position.
                menuCard.setCardBackgroundColor(itemActivity.getColor(i));
                holder.titleText.setText(String.valueOf(((CachedListing) this.items.get(position)).label));
                // Sums the totals of subtopics whose position is 1. With subtopics of total 10
                // (position 1) and 5 (position 0), initLearned is 10.
                int initLearned = 0;
                for (Object entry : ((CachedListing) this.items.get(position)).queuedItems) {
                    CachedListing item = (CachedListing) entry;
                    if (item.position == 1) {
                        initLearned += item.total;
                    }
                }

                Resources resources = itemActivity.getResources();
                int stringRes;
                if (this.mode != 2) {
                    stringRes = R.string.review_battery_phrase_item;
                } else {
                    stringRes = R.string.review_battery_words_item;
                }
                String prefix;
                // With initLearned 10 and a topic total of 15, the count reads "10/15"; with
                // nothing selected, it reads just "15". In this branch the numbers are not
                // formatted.
                if (initLearned > 0) {
                    prefix = initLearned + "/";
                } else {
                    prefix = "";
                }
                holder.countText.setText(resources.getString(stringRes, prefix + ((CachedListing) this.items.get(position)).total));
                // The item's count field is used as a drawable resource id for the topic image.
                holder.topicImage.setImageDrawable(itemActivity.getDrawable(((CachedListing) this.items.get(position)).count));

                // Position 2 gets the partial-selection drawable; every other value gets the
                // normal topic drawable.
                int position2 = ((CachedListing) this.items.get(position)).position;
                if (position2 == 0 || position2 == 1) {
                    checkBox.setButtonDrawable(itemActivity.getDrawable(R.drawable.check_box_hands_free_topic_item));
                } else if (position2 == 2) {
                    checkBox.setButtonDrawable(itemActivity.getDrawable(R.drawable.check_box_hands_free_not_all_drawable));
                } else {
                    checkBox.setButtonDrawable(itemActivity.getDrawable(R.drawable.check_box_hands_free_topic_item));
                }

                // Any position other than 0, including the partial state 2, shows as checked.
                checkBox.setChecked(((CachedListing) this.items.get(position)).position != 0);
                // Clicking the checkbox area runs RulesClickListener type 0 with the holder and
                // position; pressing the card runs IndexedActionHandler with the position.
                holder.checkBoxContainer.setOnClickListener(new RulesClickListener(this, holder, position, (byte) 0));
                new PressFeedbackListener(menuCard, true).setReleaseHandler(new IndexedActionHandler(this, position));
                ((LinearLayout) separator.findViewById(R.id.subtopicsExpandContainer)).removeAllViews();
                // Kind 0 builds its subtopics inline, using the hands_free_subtopic_layout, rather
                // than calling bindSubtopics.
                if (((CachedListing) this.items.get(position)).done) {
                    CachedListing item2 = (CachedListing) this.items.get(position);
                    LinearLayout subtopicsExpandContainer = separator.findViewById(R.id.subtopicsExpandContainer);
                    ExpandableLayout2 expendableRelative = separator.findViewById(R.id.expendableRelative);
                    LinearLayout subitemsContainer = separator.findViewById(R.id.subitems_container);
                    // If either the expandable layout or its inner container is missing, both are
                    // rebuilt after clearing the outer container, so no partial leftovers remain.
                    if (expendableRelative == null || subitemsContainer == null) {
                        subtopicsExpandContainer.removeAllViews();
                        expendableRelative = new ExpandableLayout2(itemActivity);
                        expendableRelative.setId(R.id.expendableRelative);
                        expendableRelative.setItemHeight(92);
                        subitemsContainer = new LinearLayout(itemActivity);
                        subitemsContainer.setId(R.id.subitems_container);
                        subitemsContainer.setOrientation(LinearLayout.VERTICAL);
                        subtopicsExpandContainer.addView(expendableRelative, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        expendableRelative.addView(subitemsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    subitemsContainer.removeAllViews();
                    for (int j = 0; j < item2.queuedItems.size(); j++) {
                        CachedListing item3 = (CachedListing) item2.queuedItems.get(j);
                        View inflatedView = inflater.inflate(R.layout.hands_free_subtopic_layout, subitemsContainer, false);
                        ((CardView) inflatedView.findViewById(R.id.cardContainer)).setCardBackgroundColor(itemActivity.getColor(i));
                        int dpToPx = AppUtils.dpToPx(92.0f);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx);
                        // The container was just cleared, so inserting at index j is the same as
                        // appending in list order.
                        subitemsContainer.addView(inflatedView, j, params);
                        TextViewCustom titleSubtopic = inflatedView.findViewById(R.id.subtopicTitleTxt);
                        TextViewCustom subtopicCountTxt = inflatedView.findViewById(R.id.subtopicCountTxt);
                        LinearLayout subTopicCheckBoxContainer = inflatedView.findViewById(R.id.subTopicCheckBoxContainer);
                        CheckBox subTopicCheckBox = inflatedView.findViewById(R.id.subTopicCheckBox);
                        if (subTopicCheckBox != null) {
                            subTopicCheckBox.setButtonDrawable(itemActivity.getDrawable(R.drawable.check_box_review_drawable));
                            subTopicCheckBox.setChecked(item3.position == 1);
                        }

                        // Here SubtopicCheckAction type 4 is attached to the checkbox container,
                        // not to the whole card as in bindSubtopics.
                        new PressFeedbackListener(subTopicCheckBoxContainer, true)
                                .setReleaseHandler(new SubtopicCheckAction(this, subTopicCheckBox, position, j, (byte) 4));
                        titleSubtopic.setText(item3.label);
                        int resStr = R.string.review_battery_words_item;
                        if (this.mode != 2) {
                            resStr = R.string.review_battery_phrase_item;
                        }

                        // The subtopic total is shown as plain String.valueOf, without
                        // AppUtils.formatNumber.
                        String countText = itemActivity.getResources().getString(resStr, String.valueOf(item3.total));
                        subtopicCountTxt.setText(countText);
                        // Runs once per subtopic inside the loop; a topic with no subtopics never
                        // calls it.
                        expendableRelative.expandImmediately();
                    }

                    // This runs only when the last topic is bound with subtopics and an owner is
                    // set. The owner's target's target must be a HandsFreeMainFragment; its list
                    // (recycleView, showing these items) scrolls to the last topic.
                    if (position == this.items.size() - 1) {
                        CallbackDispatcher owner = (CallbackDispatcher) this.owner;
                        if (owner != null) {
                            HandsFreeMainFragment fragment = (HandsFreeMainFragment) ((CallbackDispatcher) owner.target).target;
                            fragment.recycleView.smoothScrollToPosition(this.items.size() - 1);
                        }
                    }
                }
                break;
            }
            case 1: {
                // Kind 1 binds by the i argument directly, with no NO_POSITION check.
                BatteryViewHolder battHolder = (BatteryViewHolder) viewHolder;
                View view = battHolder.itemView;
                BatteryGroup batteryGroup = (BatteryGroup) items.get(i);
                View menuCard = view.findViewById(R.id.cardContainer);
                TextViewCustom title = view.findViewById(R.id.titleTxt);
                TextViewCustom count = view.findViewById(R.id.countTxt);
                CheckBox checkBox = view.findViewById(R.id.batteryCheckBox);
                View infoBtn = view.findViewById(R.id.infoBtn);
                BaseActivity itemActivity = (BaseActivity) context;
                String textCount;
                // The count is the size of the group's word list, formatted by
                // AppUtils.formatNumber.
                if (mode == 2) {
                    textCount = itemActivity.getResources().getString(R.string.review_battery_words_item, AppUtils.formatNumber(batteryGroup.words.size(), true));
                } else {
                    textCount = itemActivity.getResources().getString(R.string.review_battery_phrase_item, AppUtils.formatNumber(batteryGroup.words.size(), true));
                }
                title.setText(batteryGroup.title);
                count.setText(textCount);
                checkBox.setChecked(batteryGroup.selected);
                // Pressing the card runs TypedHandler type 23 with the checkbox and holder.
                new PressFeedbackListener(menuCard, true).setReleaseHandler(new TypedHandler(this, checkBox, battHolder, (byte) 23));
                ImageView imageView = view.findViewById(R.id.battery);
                // battery icon by level
                byte code = batteryGroup.level;
                // Only levels 1 to 4 set a background; any other level sets none.
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code == 4) {
                                imageView.setBackground(itemActivity.getDrawable(2131231786));
                            }
                        } else {
                            imageView.setBackground(itemActivity.getDrawable(2131231785));
                        }
                    } else {
                        imageView.setBackground(itemActivity.getDrawable(2131231784));
                    }
                } else {
                    imageView.setBackground(itemActivity.getDrawable(2131231783));
                }
                // Pressing the info button runs ActionHolder2 type 29 with the battery group.
                new PressFeedbackListener(infoBtn, true).setReleaseHandler(new ActionHolder2(this, batteryGroup, (byte) 29));
                break;
            }
            case 2: {
                // Kind 2 uses the same binding-position check and six-color cycle as kind 0, but
                // builds its subtopics through bindSubtopics.
                TopicViewHolder levelHolder = (TopicViewHolder) viewHolder;
                BaseActivity levelActivity = (BaseActivity) this.context;
                int pos = levelHolder.getBindingAdapterPosition();
                CardView card = levelHolder.cardContainer;
                CompoundButton checkbox = levelHolder.topicCheckBox;
                if (pos == -1) {
                    return;
                } else {
                    CachedListing item = (CachedListing) this.items.get(pos);

                    switch (Math.round(pos % 6) + 1) {
                        case 1: {
                            i = R.color.dash_card_color_1;
                        }
                        break;
                        case 2: {
                            i = R.color.dash_card_color_2;
                        }
                        break;
                        case 3: {
                            i = R.color.dash_card_color_3;
                        }
                        break;
                        case 4: {
                            i = R.color.dash_card_color_4;
                        }
                        break;
                        case 5: {
                            i = R.color.dash_card_color_5;
                        }
                        break;
                        case 6: {
                            i = R.color.dash_card_color_6;
                        }
                        break;
                        default: {
                            i = R.color.dash_card_color_1;
                        }
                        break;
                    }

                    levelHolder.titleText.setText(String.valueOf(item.label));
                    // Same sum of selected subtopic totals as in kind 0, but here both numbers go
                    // through AppUtils.formatNumber before being joined as "selected/total".
                    int baseTotal = 0;
                    for (Object entry : ((CachedListing) this.items.get(pos)).queuedItems) {
                        CachedListing subItem = (CachedListing) entry;
                        if (subItem.position == 1) {
                            baseTotal += subItem.total;
                        }
                    }

                    Resources res = levelActivity.getResources();
                    int stringId;
                    if (this.mode != 2) {
                        stringId = R.string.review_battery_phrase_item;
                    } else {
                        stringId = R.string.review_battery_words_item;
                    }
                    String baseTotalStr;
                    if (baseTotal > 0) {
                        baseTotalStr = AppUtils.formatNumber(baseTotal, true) + "/";
                    } else {
                        baseTotalStr = "";
                    }

                    levelHolder.countText.setText(res.getString(stringId, baseTotalStr + AppUtils.formatNumber(item.total, true)));
                    levelHolder.topicImage.setImageDrawable(levelActivity.getDrawable(item.count));
                    int position = item.position;
                    // Same drawable choice as kind 0: position 2 gets the partial drawable, and
                    // every other value gets the normal one.
                    if (position != 0 && position != 1) {
                        if (position == 2) {
                            checkbox.setButtonDrawable(levelActivity.getDrawable(R.drawable.check_box_hands_free_not_all_drawable));
                        } else {
                            checkbox.setButtonDrawable(levelActivity.getDrawable(R.drawable.check_box_hands_free_topic_item));
                        }
                    } else {
                        checkbox.setButtonDrawable(levelActivity.getDrawable(R.drawable.check_box_hands_free_topic_item));
                    }

                    checkbox.setChecked(item.position != 0);
                    card.setCardBackgroundColor(levelActivity.getColor(i));
                    boolean itemDone = ((CachedListing) this.items.get(pos)).done;
                    Logger7.getInstance().log("vvrweewr", "adapterNotif: " + pos + " " + ((CachedListing) this.items.get(pos)).done);
                    // Kind 2 attaches ClickActionListener type 16 to the checkbox area, with only
                    // the holder.
                    levelHolder.checkBoxContainer.setOnClickListener(new ClickActionListener(this, levelHolder, (byte) 16));
                    // A done topic gets its subtopics immediately, with the color chosen above.
                    // Otherwise the expand container is emptied, which also drops the
                    // ExpandableLayout2, so the next bindSubtopics call creates a new one.
                    if (item.done) {
                        this.bindSubtopics(pos, i, levelHolder.itemView, false);
                    } else {
                        ((LinearLayout) levelHolder.itemView.findViewById(R.id.subtopicsExpandContainer)).removeAllViews();
                    }

                    // The card press handler, MultiHandler type 11, gets the color, the holder and
                    // the item.
                    new PressFeedbackListener(card, true).setReleaseHandler(new MultiHandler((byte) 11, i, this, levelHolder, item));
                }
                break;
            }
            default: {
                // Every viewType other than 0, 1 and 2 lands here; items must be SelectionEntry
                // and the layout must hold a RadioButton.
                TimeViewHolder holder2 = (TimeViewHolder) viewHolder;
                View timeView = holder2.itemView;
                SelectionEntry timeTrack = (SelectionEntry) items.get(i);
                ImageView timeIcon = timeView.findViewById(R.id.imageCalendar);
                TextViewCustom timeTitle = timeView.findViewById(R.id.titleTxt);
                TextViewCustom timeDesc = timeView.findViewById(R.id.countTxt);
                View timeCard = timeView.findViewById(R.id.cardContainer);
                CompoundButton timeCheckbox = (RadioButton) timeView.findViewById(R.id.timeRadioButton);
                BaseActivity timeActivity = (BaseActivity) context;
                String timeDesc2;
                if (mode == 2)
                    timeDesc2 = timeActivity.getResources().getString(
                            R.string.review_time_words_item,
                            AppUtils.formatNumber(timeTrack.words.size(), true));
                else
                    timeDesc2 = timeActivity.getResources().getString(
                            R.string.review_time_phrase_item,
                            AppUtils.formatNumber(timeTrack.words.size(), true));
                // The entry's iconRes is used as the calendar image's background drawable.
                timeIcon.setBackground(timeActivity.getDrawable(((SelectionEntry) items.get(i)).iconRes));
                timeTitle.setText(timeTrack.title);
                timeDesc.setText(timeDesc2);
                timeCheckbox.setChecked(timeTrack.selected);
                // Pressing the card runs MultiTypeHolder3 type 3 with the holder.
                new PressFeedbackListener(timeCard, true)
                        .setReleaseHandler(new MultiTypeHolder3(this, holder2, (byte) 3));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                return new TopicViewHolder(this.inflater.inflate(R.layout.hands_free_topic_item, parent, false));
            }
            case 1: {
                return new BatteryViewHolder(this.inflater.inflate(R.layout.review_battery_item, parent, false));
            }
            case 2: {
                return new TopicViewHolder(this.inflater.inflate(R.layout.review_level_topic_item, parent, false));
            }
            default: {
                return new TimeViewHolder(this.inflater.inflate(R.layout.review_time_item, parent, false));
            }
        }
    }
}
