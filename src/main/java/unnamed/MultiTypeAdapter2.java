/*
 * Serves many unrelated RecyclerView lists from one adapter, with the viewType byte fixed by the
 * chosen constructor deciding which branch of getItemCount, getItemViewType, onCreateViewHolder
 * and onBindViewHolder runs. The four untyped fields inflater, items, context and host change
 * meaning per kind, so every read casts them to whatever that kind's constructor stored; kind 3,
 * for instance, keeps titles, value strings and icons in them. RecyclerView asks getItemViewType
 * first, passes that type to onCreateViewHolder to pick a layout and holder, then calls
 * onBindViewHolder, which either binds inline or hands off to one of the bind helpers. mergeItems,
 * expandSubitems and removeNotification change the live list or row views and send the matching
 * notify calls for the report, tutorial and notification kinds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the merged list kinds this adapter serves.
    public final byte viewType;
    /**
     * Holds the LayoutInflater for most kinds. In kind 3 it holds the String[] of row titles
     * instead, which is why getItemCount and onBindViewHolder read it as an array there and
     * onCreateViewHolder inflates through the provider's context.
     */
    public Object inflater;
    /**
     * The row data: an ArrayList for every kind except 3, where it is the Drawable[] of row icons
     * indexed by position. mergeItems, removeNotification, the kind 11 constructor and the bind
     * helpers read or change this list in place.
     */
    public Object items;
    /**
     * The Context for most kinds; kind 3 stores its String[] of row values here, sized to the
     * title count and filled with nulls at construction. Kinds 4, 5 and 6 keep their context in
     * host instead, and the BaseActivity constructor leaves this null for modes other than 7 and
     * 8.
     */
    public Object context;
    /**
     * Kind-specific partner object: the ContextProvider in kind 3, the per-adapter SharedViewPool
     * in kind 2, the Context in kinds 4 and 6, the activity in kind 5 and the speech list in kind
     * 12. removeNotification reads it as an OfferHandler.
     */
    public Object host;
    // The letters game (kind 0) keeps its task holder here for the letter buttons.
    public Object taskHolder;
    /**
     * The listener a tapped row reports to: the onboarding screen's TaggedDelegate4 (kind 7) or the
     * permission screen's PermissionHandler (kind 8).
     */
    public Object listener;
    // Kind 4: the reports screen's handler of a tapped report.
    public Object itemClickListener;
    // Kind 10: the holder of the today screen's callback.
    public Object listenerHolder;

    /**
     * Builds kind 3, a settings list: titles fix the row count, icons must have at least as many
     * entries, and every value starts as null, so its text view is hidden until a string is placed
     * in the values array.
     */
    public MultiTypeAdapter2(ContextProvider provider, String[] titles, Drawable[] icons) {
        super();
        this.viewType = 3;
        this.host = provider;
        this.inflater = titles;
        this.context = new String[titles.length];
        this.items = icons;
    }

    /**
     * Builds kinds from an activity: kind 5 keeps the activity in host for its files directory and
     * account lookups, while kinds 7 and 8 keep it in context, where their holders read it back
     * through the adapter. Any other mode stores only the inflater and the list.
     */
    public MultiTypeAdapter2(BaseActivity activity, ArrayList list, byte mode) {
        super();
        this.viewType = mode;
        switch (mode) {
            case 5 -> {
                this.host = activity;
                this.items = list;
                this.inflater = LayoutInflater.from(activity);
            }
            case 7 -> {
                this.context = activity;
                this.items = list;
                this.inflater = LayoutInflater.from(activity);
            }
            case 8 -> {
                this.context = activity;
                this.items = list;
                this.inflater = LayoutInflater.from(activity);
            }
            default -> {
                this.inflater = LayoutInflater.from(activity);
                this.items = list;
            }
        }

    }

    /**
     * Builds kind 10, the today list; the boolean argument only selects this overload and is not
     * stored.
     */
    public MultiTypeAdapter2(Context context, ArrayList list, boolean flag) {
        super();
        this.viewType = 10;
        this.context = context;
        AppUtils.isHostActive(context);
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        AppUtils.getTodayEpochDay();
    }

    /**
     * Builds kind 12. A non-null speechItems list makes every row a speech row (view type 3) and
     * supplies the row count; otherwise rows come from list. With a null context nothing is
     * inflated and getItemCount reports 0 rows.
     */
    public MultiTypeAdapter2(Context context, ArrayList list, ArrayList speechItems) {
        super();
        this.viewType = 12;
        this.items = list;
        this.host = speechItems;
        if (context != null) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Builds the kinds that start from a plain Context; each case stores the context in whichever
     * field its bind code reads it from.
     */
    public MultiTypeAdapter2(Context context, ArrayList list, byte mode) {
        super();
        this.viewType = mode;
        switch (mode) {
            case 2 -> {
                // One pool per adapter, handed to every section's nested RecyclerView in
                // onBindViewHolder so the inner lists can reuse each other's row views.
                this.host = new SharedViewPool();
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                this.items = list;
            }
            case 4 -> {
                this.host = context;
                this.items = list;
                this.inflater = LayoutInflater.from(context);
            }
            case 6 -> {
                this.host = context;
                this.items = list;
                // Kind 6 may be built with a null context; getItemCount then reports 0 rows, so
                // onCreateViewHolder is never asked to use the missing inflater.
                if (context != null) {
                    this.inflater = LayoutInflater.from(context);
                }
            }
            case 9 -> {
                this.context = context;
                this.items = list;
                this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            }
            case 11 -> {
                this.context = context;
                this.items = list;
                this.inflater = LayoutInflater.from(context);

                // Moves every type 14 notification to the top of the list.
                int moved = 0;
                // Scans from the end toward the block already moved. After a move, the entries in
                // front of index shift one place right, so ++index cancels the loop's --index and
                // the same slot is checked again. Example: [A, B14, C, D14] becomes [D14, A, B14,
                // C], then [B14, D14, A, C]; the loop stops at index 1 because moved is 2, and the
                // moved items keep their original order.
                for (int index = list.size() - 1; index >= moved; --index) {
                    if (((NotificationItem) list.get(index)).type == 14) {
                        NotificationItem item = (NotificationItem) list.get(index);
                        list.remove(index);
                        list.add(0, item);
                        ++moved;
                        ++index;
                    }
                }
            }
            default -> {
                this.context = context;
                this.items = list;
                this.inflater = LayoutInflater.from(context);
            }
        }

    }

    /**
     * Binds kind 8 rows. Both view types show the same four texts and set the container's top
     * margin to the normal padding; only unselected rows (view type 0) get a click listener
     * carrying this position and item, while selected rows (view type 1) read the activity through
     * their holder's adapter. Any other view type returns without binding.
     */
    private final void bindCardItem(RecyclerView.ViewHolder viewHolder, int position) {
        PermissionItem item = (PermissionItem) ((ArrayList) this.items).get(position);
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }
            LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            holder.text1.setText(item.title);
            holder.text2.setText(item.subtitle);
            holder.topText.setText(item.value);
            holder.text3.setText(item.label);
            View container = holder.mainContainer;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            layoutParams.topMargin = ((BaseActivity) holder.adapter.context).getResources()
                    .getDimensionPixelSize(R.dimen.padding_normal);
            container.setLayoutParams(layoutParams);
            return;
        }
        PermissionPresenter holder = (PermissionPresenter) viewHolder;
        holder.text1.setText(item.title);
        holder.text2.setText(item.subtitle);
        holder.topText.setText(item.value);
        holder.text3.setText(item.label);
        holder.itemView.setOnClickListener(new OptionClickListener2(holder, position, item, (byte) 6));
        View container = holder.mainContainer;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.topMargin = ((BaseActivity) this.context).getResources()
                .getDimensionPixelSize(R.dimen.padding_normal);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Binds kind 9 rows by the holder's binding position rather than the position argument, so the
     * title, the expand state and the click handler all refer to the row the holder now shows.
     */
    private final void bindTutorialItem(RecyclerView.ViewHolder viewHolder, int position) {
        TutorialExpandHolder holder = (TutorialExpandHolder) viewHolder;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        View expandIcon = holder.expandIcon;
        ArrayList list = (ArrayList) this.items;
        VideoTutorialItem item = (VideoTutorialItem) list.get(bindingAdapterPosition);
        holder.titleText.setText(String.valueOf(item.title));
        ExpandableLayout expandable = (ExpandableLayout) ((RelativeLayout) holder.itemView.findViewById(R.id.expandContainer))
                .findViewById(R.id.expendableRelative);
        // A block left from an earlier bind is removed before the rows are built, so a rebind
        // does not add a second block or show another tutorial's subitems.
        if (expandable != null) {
            ((ViewGroup) expandable.getParent()).removeView(expandable);
        }
        // Expanded rows rebuild their subitem block at once without animation (animate is false),
        // so a row scrolled back into view opens at full height.
        if (item.expanded) {
            expandIcon.setRotation(180.0F);
            expandSubitems(bindingAdapterPosition, holder.itemView, item.expanded, false);
        }
        // The container click goes to a MultiHandler built with this row's position, the adapter,
        // the holder and the item; it is rebound on every bind, so it never keeps a previous row's
        // position.
        new ClickBinder(holder.itemView.findViewById(R.id.container), true)
                .onClick(new MultiHandler((byte) 10, bindingAdapterPosition, this, holder, item));
        // A zero-duration animation sets the expand icon's final angle from the item's current
        // state: 90 degrees when expanded, 270 when collapsed.
        expandIcon.animate()
                .rotation(((VideoTutorialItem) list.get(bindingAdapterPosition)).expanded ? 90.0F : 270.0F)
                .setDuration(0L).start();
    }

    /**
     * Binds kind 10 rows from the ConfigEntry at the holder's binding position. Type 1 entries get
     * nothing bound here, types 6 and 7 get the full card, and every other type is shown in the
     * loading state with the centred animation.
     */
    private final void bindTodayItem(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder6 holder = (ItemViewHolder6) viewHolder;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        LottieAnimationView centerAnimation = holder.loadingLottieCenter;
        ConfigEntry entry = (ConfigEntry) ((ArrayList) this.items).get(bindingAdapterPosition);
        byte type = entry.type;
        if (type != 1) {
            if (type != 6 && type != 7) {
                new Handler();
                // INVISIBLE, so the hidden views keep their space while the loading animation
                // shows.
                holder.descriptionText.setVisibility(View.INVISIBLE);
                holder.expandableView.setVisibility(View.INVISIBLE);
                holder.durationText.setVisibility(View.INVISIBLE);
                centerAnimation.setVisibility(View.VISIBLE);
                centerAnimation.playAnimation();
                holder.infoButton.setVisibility(View.GONE);
                Context context = (Context) this.context;
                AppPreferences.getSettings(context);
                AppPreferences.getCurrentUserDb(context);
                AppUtils.getCurrentCourseCode(context);
                AppUtils.getTodayEpochDay();
                return;
            }
            // Full binding for types 6 and 7: texts, icon, state image, counters, progress and the
            // two click targets.
            TextViewCustom descriptionText = holder.descriptionText;
            LottieAnimationView loadingCenter = holder.loadingLottieCenter;
            LottieAnimationView loading = holder.loadingLottie;
            TextViewCustom smartHintsCountText = holder.smartHintsCountText;
            TextViewCustom easyHintCountText = holder.easyHintCountText;
            TextViewCustom durationText = holder.durationText;
            descriptionText.setVisibility(View.VISIBLE);
            View infoButton = holder.infoButton;
            byte entryType = entry.type;
            int[] values = entry.values;
            // Only type 6 shows the info button; type 7 hides it with GONE.
            infoButton.setVisibility(entryType == 6 ? View.VISIBLE : View.GONE);
            holder.expandableView.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            // The duration line always passes the fixed range "3-15" into the minutes string.
            durationText.setText(((Context) this.context).getResources().getString(R.string.y_t_a_it_gr_min, "3-15"));
            descriptionText.setTextHtml(entry.name);
            holder.cardIcon.setImageResource(entry.start);
            ImageView stateImage = holder.cardStateImage;
            int stateRes;
            // Enabled entries get one fixed state image. Disabled ones pick by count: 3 gives one
            // image, 0 or 1 another, and any other count, such as 2, 5 or a negative value, the
            // third.
            if (!entry.enabled && entryType != 5) {
                int count = entry.count;
                stateRes = count == 3 ? 2131231343 : count != 1 && count != 0 ? 2131231342 : 2131231341;
            } else {
                stateRes = 2131231777;
            }
            stateImage.setImageResource(stateRes);
            // values holds four counters in order: bees, flowers, easy hints and smart hints. A
            // hint counter and its icon become INVISIBLE when the value is 0 or less, so they keep
            // their space; with null values the counter views are left as a previous bind set
            // them.
            if (values != null) {
                holder.beesCountText.setText(String.valueOf(values[0]));
                holder.flowersCountText.setText(String.valueOf(values[1]));
                easyHintCountText.setText(String.valueOf(values[2]));
                smartHintsCountText.setText(String.valueOf(values[3]));
                smartHintsCountText.setVisibility(values[3] <= 0 ? View.INVISIBLE : View.VISIBLE);
                holder.smartHintsIcon.setVisibility(values[3] <= 0 ? View.INVISIBLE : View.VISIBLE);
                easyHintCountText.setVisibility(values[2] <= 0 ? View.INVISIBLE : View.VISIBLE);
                holder.easyHintIcon.setVisibility(values[2] <= 0 ? View.INVISIBLE : View.VISIBLE);
            }
            ProgressBar progressBar = holder.progressBar;
            // Null-checked because the holder looks the bar up by id in whichever layout
            // onCreateViewHolder chose; entry.level is its progress.
            if (progressBar != null) {
                progressBar.setProgress(entry.level);
            }
            // Both loading animations are stopped and hidden once content is bound, undoing the
            // loading state a recycled holder may carry from an entry of another type.
            loading.cancelAnimation();
            loading.setVisibility(View.INVISIBLE);
            loadingCenter.cancelAnimation();
            loadingCenter.setVisibility(View.INVISIBLE);
            // In this branch entryType is 6 or 7, so the expression yields GONE for the bottom
            // container.
            holder.bottomContainer.setVisibility(entryType != 6 && entryType != 7 ? View.VISIBLE : View.GONE);
            // The info button and the card are rebound on every bind with this entry, so taps
            // report the entry now on screen.
            new ClickBinder(infoButton, true).onClick(new TaggedHolder(this, entry, (byte) 28));
            new ClickBinder(holder.cardContainer, true).onClick(new CardContainerAction(this, entry, (byte) 29));
        }
    }

    /**
     * Binds kind 11 rows. Type 1 is the empty placeholder row and binds nothing; every other type
     * fills the title, message, optional note, action button, don't-show checkbox and one or two
     * answer buttons, each click handler capturing this item.
     */
    private final void bindNotificationItem(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationItem item = (NotificationItem) ((ArrayList) this.items).get(viewHolder.getBindingAdapterPosition());
        int type = item.type;
        if (type != 1) {
            TutorialViewHolder holder = (TutorialViewHolder) viewHolder;
            TextViewCustom messageText = holder.messageView;
            TextViewCustom titleText = holder.titleView;
            // Runs on every bind of a type 14 row, not once per item.
            if (type == 14) {
                InAppNotifier.queueNotification(15, (Context) this.context, 0);
            }
            String title = item.title;
            int gone = View.GONE;
            // Null and empty titles both hide the view; visibility is set in both branches because
            // the holder may be recycled from a row that had a title.
            if (title != null && !title.isEmpty()) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            } else {
                titleText.setVisibility(View.GONE);
            }
            String message = item.message;
            if (message != null && !message.isEmpty()) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
            } else {
                messageText.setVisibility(View.GONE);
            }
            String note = item.note;
            TextViewCustom noteText = holder.questionView;
            ViewGroup buttonsContainer = holder.buttonsContainer;
            View checkboxContainer = holder.dontShowButton;
            View actionButton = holder.tutorialButton;
            // The note is only ever shown here, and it needs both a question view in the layout
            // and a non-empty note.
            if (noteText != null && note != null && !note.isEmpty()) {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(note);
            }
            if (actionButton != null) {
                // The action button shows only when the item has an action, but its click handler
                // is bound either way.
                actionButton.setVisibility(item.action != null ? View.VISIBLE : View.GONE);
                new ClickBinder(actionButton, true).onClick(new NotificationExtraAction(this, item, (byte) 0));
            }
            if (checkboxContainer != null) {
                // The checkbox listener reports state changes for this item, while a tap anywhere
                // on the container goes to NotificationToggleAction with the holder.
                checkboxContainer.setVisibility(item.showCheckbox ? View.VISIBLE : gone);
                CompoundButton checkbox = holder.checkBox;
                if (checkbox != null) {
                    checkbox.setOnCheckedChangeListener(new NotificationCheckListener(this, item, (byte) 3));
                }
                new ClickBinder(checkboxContainer, true).onClick(new NotificationToggleAction(holder, (byte) 5));
            }
            // buttons must be non-null. With two labels the first goes to the no button and the
            // second to the yes button; any other length uses the holder's own yes button with the
            // first label, so a layout that has that button needs at least one label.
            String[] buttons = item.buttons;
            int length = buttons.length;
            TextView noButton = null;
            TextView yesButton;
            if (length == 2) {
                // Clears the slot first, so a rebind replaces the previous button row instead of
                // stacking a second one.
                buttonsContainer.removeAllViewsInLayout();
                // Labels of 15 characters or fewer fit side by side: "Cancel" (6) and "Continue"
                // (8) give the horizontal layout, while a 16-character label on either button
                // switches to the vertical one.
                View buttonsView = ((LayoutInflater) this.inflater)
                        .inflate(buttons[0].length() <= 15 && buttons[1].length() <= 15
                        ? R.layout.notification_buttons_horizontal_layout
                        : R.layout.notification_buttons_vertical_layout, null);
                buttonsContainer.addView(buttonsView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                noButton = (TextViewCustom) buttonsView.findViewById(R.id.noBtn);
                yesButton = (TextViewCustom) buttonsView.findViewById(R.id.yesBtn);
                noButton.setText(buttons[0]);
                yesButton.setText(buttons[1]);
            } else {
                yesButton = holder.yesButton;
                if (yesButton != null) {
                    yesButton.setText(buttons[0]);
                } else {
                    yesButton = null;
                }
            }
            // Only the two-button layout has a no button; its tap goes to
            // NotificationDismissAction with this holder and item.
            if (noButton != null) {
                new ClickBinder(noButton, true).onClick(new NotificationDismissAction((byte) 24, this, holder, item, false));
            }
            if (yesButton != null) {
                new ClickBinder(yesButton, true).onClick(new NotificationButtonAction((byte) 22, this, item, holder, false));
            }
        }
    }

    /**
     * Merges a page of reports into kind 4's list in place with fine-grained notifies. An empty
     * page changes nothing. Otherwise the current last row is removed first, rows whose id is
     * already listed may be replaced, and unknown ids are appended at the end with
     * notifyItemInserted.
     */
    public final void mergeItems(ArrayList newItems) {
        ArrayList list = (ArrayList) this.items;
        if (!newItems.isEmpty()) {
            if (!list.isEmpty()) {
                // After the removal, list.size() equals the old last index, which is the position
                // RecyclerView must be told was removed.
                list.remove(list.size() - 1);
                this.notifyItemRemoved(list.size());
            }

            // Index of the rows present before the merge, keyed by id. Appended items are not
            // added to it, so two new items sharing an unseen id are both appended.
            HashMap map = new HashMap<>();

            for (int index = 0; index < list.size(); ++index) {
                map.put(((Report) list.get(index)).id, (Report) list.get(index));
            }

            int size = newItems.size();

            for (int index = 0; index < size; ++index) {
                Report item = (Report) newItems.get(index);
                if (map.containsKey(item.id)) {
                    if (map.containsKey(item.reported) && map.containsKey(item.status) && map.containsKey(item.project)
                            && map.containsKey(item.project != null ? 1 : 0)) {
                        continue;
                    }

                    // An item equal to its row by Report.equals sends no notify, so that row
                    // is not rebound.
                    Report existing = (Report) map.get(item.id);
                    if (!existing.equals(item)) {
                        int indexOf = list.indexOf(existing);
                        list.set(indexOf, item);
                        this.notifyItemChanged(indexOf);
                    }
                } else {
                    list.add(item);
                    this.notifyItemInserted(list.size() - 1);
                }
            }
        }

    }

    /**
     * Builds a fresh ExpandableLayout holding one inflated subitem row per entry of the tutorial
     * at position, and adds it to the row's expandContainer. With animate true the block toggles
     * open from its collapsed start with a duration scaled to the subitem count; otherwise it is
     * set straight to the expanded argument.
     */
    public final void expandSubitems(int position, View view, boolean expanded, boolean animate) {
        ArrayList list = (ArrayList) this.items;
        ViewGroup expandContainer = (RelativeLayout) view.findViewById(R.id.expandContainer);
        Context context = (Context) this.context;
        ExpandableLayout expandable = new ExpandableLayout(context, null, 0);
        expandable.interpolator = new LinearInterpolator();
        expandable.collapsedHeight = 0;
        expandable.contentHeight = 0;
        expandable.lastWidth = -1;
        expandable.lastHeight = -1;
        // Styled attributes at indexes 2, 3 and 4 give the duration (default 300), the starting
        // expanded flag (default false) and an interpolator code (default 8). The array is
        // recycled right after reading, and the setInterpolator call below replaces the
        // interpolator read here.
        TypedArray array = context.obtainStyledAttributes(null, StyleableAttrs.expandableLayout, 0, 0);
        expandable.duration = array.getInteger(2, 300);
        expandable.expanded = array.getBoolean(3, false);
        expandable.interpolator = InterpolatorFactory.createInterpolator(array.getInteger(4, 8));
        array.recycle();
        // bindTutorialItem finds earlier blocks by this id before it builds a new one.
        expandable.setId(R.id.expendableRelative);
        expandable.setInterpolator(new AccelerateDecelerateInterpolator());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setId(R.id.subitems_container);

        // Subitems are themselves VideoTutorialItem objects; each one's id, together with the
        // parent's id, forms the watched key read below.
        for (int index = 0; index < ((VideoTutorialItem) list.get(position)).subItems.size(); ++index) {
            int categoryId = ((VideoTutorialItem) list.get(position)).id;
            int subItemId = ((VideoTutorialItem) ((VideoTutorialItem) list.get(position)).subItems.get(index)).id;
            // Watched state lives in the private "video_tutorial_settings" preferences under a key
            // joined from the category and subitem ids; a missing key counts as not watched.
            SharedPreferences sharedPreferences = context.getSharedPreferences("video_tutorial_settings", Context.MODE_PRIVATE);
            boolean watched = sharedPreferences != null
                    && sharedPreferences.getBoolean(StringHelper.joinKey("tutorial_watched_", categoryId, subItemId, "_"), false);
            VideoTutorialItem subItem = (VideoTutorialItem) ((VideoTutorialItem) list.get(position)).subItems.get(index);
            View itemView = ((LayoutInflater) this.inflater)
                    .inflate(R.layout.more_menu_item_video_tutorial_subcategory_layout, null, false);
            TextView titleText = (TextViewCustom) itemView.findViewById(R.id.titleTxt);
            ImageView stateImage = itemView.findViewById(R.id.stateImg);
            // Each subitem tap is given the parent position and the subitem index.
            new ClickBinder(itemView, true).onClick(new SubitemClickAction(this, position, index, (byte) 10));
            stateImage.setImageResource(watched ? 2131232035 : 2131232034);
            titleText.setText(String.valueOf(subItem.title));
            // Added at its own index, so rows appear in subItems order.
            layout.addView(itemView, index);
        }

        expandable.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expandContainer.addView(expandable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animate) {
            // Animation time grows by 150 ms per subitem up to 300 ms: one subitem opens in 150
            // ms, two or more in 300 ms.
            expandable.setDuration(Math.min(300, ((VideoTutorialItem) list.get(position)).subItems.size() * 150));
            expandable.toggle();
            return;
        }
        expandable.setExpanded(expanded);
    }

    /**
     * Removes the notification at position from kind 11's list after marking it handled. Positions
     * out of range do nothing. The last remaining item is replaced by a type 1 placeholder instead
     * of being removed, so the list keeps one empty row.
     */
    public final void removeNotification(int position) {
        ArrayList list = (ArrayList) this.items;
        if (position >= 0 && position < list.size()) {
            NotificationItem item = (NotificationItem) list.get(position);
            Context context = (Context) this.context;
            // The item is marked handled by its type and id before the list changes.
            InAppNotifier.markHandled(item.type, context, item.id);
            if (list.contains(item)) {
                list.size();
                for (int index = 0; index < list.size(); index++) {
                    ((NotificationItem) list.get(index)).prepare();
                    int itemType = ((NotificationItem) list.get(index)).type;
                }
                // Example: a one-item list becomes [placeholder] with notifyItemChanged(0); a
                // three-item list loses the row and sends notifyItemRemoved(position).
                if (list.size() == 1) {
                    list.set(position, new NotificationItem(1, 0));
                    notifyItemChanged(position);
                } else {
                    list.remove(position);
                    notifyItemRemoved(position);
                }
                // The kind 11 constructor leaves host null, so this runs only once host has been
                // assigned an OfferHandler. Its popup fragment's adapter list then decides whether
                // the view it holds goes GONE: that happens when the list is empty or holds only
                // the placeholder.
                OfferHandler listener = (OfferHandler) this.host;
                if (listener != null) {
                    ArrayList remaining = (ArrayList) ((NotificationPopupFragment) listener.extra).adapter.items;
                    if (remaining.isEmpty() || remaining.size() == 1 && ((NotificationItem) remaining.get(0)).type == 1) {
                        ((View) listener.value).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns the row count for the current kind. Kind 3 counts its titles. Kind 6 without a
     * context and kind 12 without one report 0 rows, so nothing is created before an inflater
     * exists; kind 12 with a speech list counts that list instead of items.
     */
    @Override
    public final int getItemCount() {
        byte mode = this.viewType;
        int count = 0;
        switch (mode) {
            case 0:
                count = ((ArrayList) this.items).size();
                break;
            case 1:
                count = ((ArrayList) this.items).size();
                break;
            case 2:
                count = ((ArrayList) this.items).size();
                break;
            case 3:
                count = ((String[]) this.inflater).length;
                break;
            case 4:
                count = ((ArrayList) this.items).size();
                break;
            case 5:
                count = ((ArrayList) this.items).size();
                break;
            case 6:
                if ((Context) this.host != null) {
                    count = ((ArrayList) this.items).size();
                }
                break;
            case 7:
                count = ((ArrayList) this.items).size();
                break;
            case 8:
                count = ((ArrayList) this.items).size();
                break;
            case 9:
                count = ((ArrayList) this.items).size();
                break;
            case 10:
                count = ((ArrayList) this.items).size();
                break;
            case 11:
                count = ((ArrayList) this.items).size();
                break;
            default:
                if ((Context) this.context != null) {
                    if ((ArrayList) this.host != null) {
                        count = ((ArrayList) this.host).size();
                    } else {
                        count = ((ArrayList) this.items).size();
                    }
                }
        }

        return count;
    }

    /**
     * Only kind 3 gives stable ids, the position itself; every other kind uses RecyclerView's
     * default NO_ID.
     */
    @Override
    public final long getItemId(int position) {
        if (this.viewType == 3) {
            return position;
        }
        return super.getItemId(position);
    }

    /**
     * Maps each row to the type onCreateViewHolder switches on. Kinds 1 and 9 return the list size
     * for every row, one shared type those kinds never inspect. Kind 5 returns the position, so
     * every member row has a type of its own and a holder is only reused at the same position.
     * Kinds 0, 2 and 3 get the default of 0.
     */
    @Override
    public final int getItemViewType(int position) {
        byte mode = this.viewType;
        int type = 1;
        switch (mode) {
            case 1:
                return ((ArrayList) this.items).size();
            case 4:
                // Reports without a project get type 0, which onCreateViewHolder inflates with the
                // loading layout.
                return ((Report) ((ArrayList) this.items).get(position)).project != null ? 1 : 0;
            case 5:
                return position;
            case 6:
                // The request kind is returned, but kind 6 inflates the same pack container for
                // every type and picks the inner layout while binding.
                return ((ResourceRequest) ((ArrayList) this.items).get(position)).kind;
            case 7:
                return ((OnboardingItem) ((ArrayList) this.items).get(position)).selected ? 1 : 0;
            case 8:
                return ((PermissionItem) ((ArrayList) this.items).get(position)).selected ? 1 : 0;
            case 9:
                return ((ArrayList) this.items).size();
            // Type 1 maps to 0 (group layout), type 5 to 3 (premium layout), any other enabled
            // entry to 2 and the rest stay 1. Example: an enabled type 6 entry gets 2, which
            // onCreateViewHolder sends to its last choice, the locked layout.
            case 10: {
                ConfigEntry entry = (ConfigEntry) ((ArrayList) this.items).get(position);
                byte entryType = entry.type;
                if (entryType != 1) {
                    if (entryType != 5) {
                        if (entry.enabled) {
                            type = 2;
                        }
                    } else {
                        type = 3;
                    }
                } else {
                    type = 0;
                }
                return type;
            }
            // The type 1 placeholder keeps 1; any other notification gets 2 with exactly one
            // button and 3 otherwise, choosing between the two button layouts.
            case 11: {
                ArrayList list = (ArrayList) this.items;
                if (((NotificationItem) list.get(position)).type != 1) {
                    if (((NotificationItem) list.get(position)).buttons.length == 1) {
                        type = 2;
                    } else {
                        type = 3;
                    }
                }
                return type;
            }
            // A speech list makes every row type 3; otherwise a null entry becomes a type 2 line
            // row and any other entry a type 1 phoneme row.
            case 12:
                if ((ArrayList) this.host != null) {
                    type = 3;
                } else if (((ArrayList) this.items).get(position) == null) {
                    type = 2;
                }
                return type;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Decides for kind 3 whether the row at position is shown by asking the provider's player
     * which commands it supports. Without a player every row is hidden. Row 0 needs command 13,
     * row 1 needs both 30 and 29, and every later row is shown.
     */
    public final boolean canShowItem(int position) {
        ContextProvider provider = (ContextProvider) this.host;
        PlayerHandle player = provider.player;
        if (player != null) {
            if (position == 0) {
                return ((BasePlayerHandle) player).isCommandAvailable(13);
            }
            if (position != 1 || ((BasePlayerHandle) player).isCommandAvailable(30)
                    && ((BasePlayerHandle) provider.player).isCommandAvailable(29)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds a row for the current kind. Kinds 0 to 7 and the default branch (kind 12 and any
     * unlisted kind) bind inline; kinds 8 to 11 delegate to the bind helpers above. Each branch
     * casts the holder to the class its onCreateViewHolder branch produced, so the two switches
     * must stay in step.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        byte mode = this.viewType;
        Object inflaterOrTitles = this.inflater;
        // 0 is the top margin used when no divider is shown.
        int gone = View.GONE;
        int noMargin = 0;
        switch (mode) {
            case 0: {
                // The position is stored as an Integer tag on the letter view, so code holding
                // only that view can recover its row.
                LetterViewHolder3 holder = (LetterViewHolder3) viewHolder;
                ((TextViewCustom) holder.itemView.findViewById(R.id.letter_text)).setText(String.valueOf(((LetterItem2) ((ArrayList) this.items).get(position)).text));
                ((TextViewCustom) holder.itemView.findViewById(R.id.letter_text)).setTag(Integer.valueOf(position));
                return;
            }
            case 1: {
                FavoriteOptionHolder holder = (FavoriteOptionHolder) viewHolder;
                OptionItem2 option = (OptionItem2) ((ArrayList) this.items).get(position);
                TextView titleText = holder.titleText;
                TextView descriptionText = holder.descriptionText;
                // Title, description and icon are null-checked because the holder looks them up by
                // id; a null description hides its view.
                if (titleText != null) {
                    titleText.setText(option.title);
                }
                if (descriptionText != null) {
                    if (option.description != null) {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(option.description);
                    } else {
                        descriptionText.setVisibility(View.GONE);
                    }
                }
                View iconImage = holder.iconImage;
                // The icon is set as a background drawable from the option's resource id; a tap
                // anywhere on the row goes to NotifierHolder with this option.
                if (iconImage != null) {
                    iconImage.setBackground(((Context) this.context).getDrawable(option.iconRes));
                }
                View itemView = holder.itemView;
                new ClickBinder(itemView, true).onClick(new NotifierHolder(this, option, (byte) 21));
                return;
            }
            case 2: {
                SectionHolder holder = (SectionHolder) viewHolder;
                SectionItem section = (SectionItem) ((ArrayList) this.items).get(position);
                holder.titleText.setText(section.title);
                RecyclerView recyclerView = holder.recyclerView;
                // Nested lists share the adapter's pool and have nested scrolling off and layout
                // suppressed, leaving scrolling to the outer list. Each bind creates a new
                // OptionsAdapter over a copy of the section's items and passes on the section's
                // listener.
                recyclerView.setRecycledViewPool((SharedViewPool) this.host);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.suppressLayout(true);
                Context context = (Context) this.context;
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ArrayList sectionItems = section.items;
                ArrayList list = new ArrayList<>(sectionItems);
                OptionsAdapter adapter = new OptionsAdapter(0, context, list);
                adapter.listener = section.listener;
                recyclerView.setAdapter(adapter);
                return;
            }
            case 3: {
                SettingsItemHolder holder = (SettingsItemHolder) viewHolder;
                // Hidden rows stay in the adapter with 0x0 layout params instead of being removed,
                // so positions keep lining up with the title, value and icon arrays.
                if (canShowItem(position)) {
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                holder.titleText.setText(((String[]) inflaterOrTitles)[position]);
                String value = ((String[]) this.context)[position];
                TextView valueText = holder.valueText;
                // Values come from the String[] kept in context and icons from the Drawable[] in
                // items; a null entry hides its view.
                if (value == null) {
                    valueText.setVisibility(View.GONE);
                } else {
                    valueText.setText(value);
                }
                Drawable icon = ((Drawable[]) this.items)[position];
                ImageView iconImage = holder.iconImage;
                if (icon == null) {
                    iconImage.setVisibility(View.GONE);
                } else {
                    iconImage.setImageDrawable(icon);
                }
                return;
            }
            case 4: {
                ReportListHolder holder = (ReportListHolder) viewHolder;
                // Kind 4 keeps its Context in host. The views are null-checked because the loading
                // layout and the item layout share this holder class.
                Context context = (Context) this.host;
                ArrayList list = (ArrayList) this.items;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                TextView valueText1 = holder.valueText1;
                LottieAnimationView loadingAnimation = holder.loadingAnimation;
                TextViewCustom valueText2 = holder.valueText2;
                Report report = (Report) list.get(bindingAdapterPosition);
                String kind = report.project;
                String status = report.status;
                String text = report.reported;
                // Illustration and audio reports (matched ignoring case) show a translated kind
                // label with the reported text on a second line; other reports show the text alone
                // and hide the second line.
                if (kind != null && (kind.equalsIgnoreCase("illustration") || kind.equalsIgnoreCase("audio"))) {
                    if (valueText1 != null) {
                        valueText1.setText(MultiActionHandler.getReportLabel(context, kind));
                    }
                    if (valueText2 != null) {
                        valueText2.setVisibility(View.VISIBLE);
                        valueText2.setText(text);
                    }
                } else {
                    if (valueText1 != null) {
                        valueText1.setText(text);
                    }
                    if (valueText2 != null) {
                        valueText2.setVisibility(View.GONE);
                    }
                }
                ImageView stateIcon = holder.stateIcon;
                if (stateIcon != null) {
                    int iconRes;
                    // Status codes fall into four groups that share an icon and a string:
                    // IN_PROGRESS and RECEIVED; GPT_REJECTED, REJECTED and APPROVED; COMPLETED;
                    // and every other value. status must not be null, since switching on a null
                    // String throws NullPointerException.
                    switch (status) {
                        case "IN_PROGRESS":
                        case "RECEIVED":
                            iconRes = 2131232103;
                            break;
                        case "GPT_REJECTED":
                        case "REJECTED":
                        case "APPROVED":
                            iconRes = 2131232104;
                            break;
                        case "COMPLETED":
                            iconRes = 2131232105;
                            break;
                        default:
                            iconRes = 2131232102;
                            break;
                    }
                    stateIcon.setImageResource(iconRes);
                }
                TextView stateText = holder.stateText;
                if (stateText != null) {
                    String string;
                    switch (status) {
                        case "IN_PROGRESS":
                        case "RECEIVED":
                            string = context.getString(R.string.rep_det_stat_2);
                            break;
                        case "GPT_REJECTED":
                        case "REJECTED":
                        case "APPROVED":
                            string = context.getString(R.string.rep_det_stat_3);
                            break;
                        case "COMPLETED":
                            string = context.getString(R.string.rep_det_stat_4);
                            break;
                        default:
                            string = context.getString(R.string.rep_det_stat_1);
                            break;
                    }
                    stateText.setText(string);
                }
                View cardContainer = holder.cardContainer;
                if (cardContainer != null) {
                    // Taps use onTap rather than onClick and carry this holder and report.
                    new ClickBinder(cardContainer, true).onTap(new ReportCardAction((byte) 7, this, holder, report, false));
                }
                // Rows without a project are loading rows; their animation file follows dark mode
                // and repeats without end.
                if (report.project == null && loadingAnimation != null) {
                    loadingAnimation.setAnimation(AppUtils.isDarkMode(context)
                            ? "loading_data_general_dark.json" : "loading_data_general.json");
                    loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
                    loadingAnimation.playAnimation();
                }
                return;
            }
            case 5: {
                // Member rows: the owner shows big.png from the app's files directory and gets no
                // revoke button; other members show family/<id>.png, get a revoke button, and for
                // account type 2 start a download of their picture when it is not on disk yet.
                BaseActivity activity = (BaseActivity) this.host;
                MemberItem member = (MemberItem) ((ArrayList) this.items).get(viewHolder.getBindingAdapterPosition());
                ImageView profileImage = viewHolder.itemView.findViewById(R.id.profileImg);
                TextViewCustom nameText = viewHolder.itemView.findViewById(R.id.nameTxt);
                TextViewCustom emailText = viewHolder.itemView.findViewById(R.id.emailTxt);
                TextView statusText = (TextViewCustom) viewHolder.itemView.findViewById(R.id.statusTxt);
                View revokeButton = viewHolder.itemView.findViewById(R.id.revokeBtn);
                boolean isOwner = member.isOwner;
                String name = member.name;
                String email = member.email;
                String memberId = member.id;
                if (isOwner) {
                    String path = activity.getFilesDir().getAbsolutePath() + "/big.png";
                    if (new File(path).exists()) {
                        profileImage.setImageBitmap(BitmapFactory.decodeFile(activity.getFilesDir().getAbsolutePath() + "/big.png"));
                    } else {
                        profileImage.setImageResource(2131232054);
                    }
                    revokeButton.setVisibility(View.GONE);
                } else {
                    String path = activity.getFilesDir().getAbsolutePath() + "/family/" + memberId + ".png";
                    File file = new File(path);
                    if (memberId != null && file.exists()) {
                        profileImage.setImageBitmap(BitmapFactory.decodeFile(activity.getFilesDir().getAbsolutePath() + "/family/"
                                + memberId + ".png"));
                    } else {
                        profileImage.setImageResource(2131232054);
                    }
                    revokeButton.setVisibility(View.VISIBLE);
                    new ClickBinder(revokeButton, true).onClick(new MemberRevokeAction((byte) 15, this, member, viewHolder, false));
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // The download reads profile/<id>/big.png and hands the result to
                    // MemberImageSuccessListener with this row position, the activity and the
                    // member id. Failures go to TaskFailureListener, and any exception thrown
                    // while starting the request is swallowed, leaving the image set above.
                    if (memberId != null && AppUtils.getAccountType(activity) == 2) {
                        try {
                            String localPath = activity.getFilesDir().getAbsolutePath() + "/family/" + memberId + ".png";
                            if (!new File(localPath).exists()) {
                                AppManager.getInstance().getRootReference().child("profile/" + memberId + "/big.png").requestContent()
                                        .addOnSuccessListener(new MemberImageSuccessListener(this, bindingAdapterPosition, activity, memberId))
                                        .addOnFailureListener(new TaskFailureListener((byte) 5));
                            }
                        } catch (Exception ignored) {}
                    }
                }
                if (email != null) {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(email);
                } else {
                    emailText.setVisibility(View.GONE);
                }
                // With no name, the name line is hidden and the email gets vertical spacing of 8
                // and 8 instead.
                if (name != null) {
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(name);
                } else {
                    nameText.setVisibility(View.GONE);
                    emailText.setVerticalSpacing(8, 8);
                }
                statusText.setText(member.status);
                return;
            }
            case 6: {
                // Store rows rebuild their content on every bind: the pack container is emptied,
                // then one pack layout chosen from the request is inflated into it. A countdown
                // timer left in the container's tag by an earlier bind is cancelled first, so a
                // recycled holder never keeps ticking into another row's text.
                RecyclerView.ViewHolder holder = (StorePackHolder) viewHolder;
                LayoutInflater layoutInflater = (LayoutInflater) inflaterOrTitles;
                Context context = (Context) this.host;
                ResourceRequest request = (ResourceRequest) ((ArrayList) this.items).get(holder.getBindingAdapterPosition());
                ViewGroup container = (LinearLayout) holder.itemView.findViewById(R.id.storeItemContainer);
                container.removeAllViews();
                Object previousTimer = container.getTag();
                if (previousTimer instanceof CountDownTimer) {
                    ((CountDownTimer) previousTimer).cancel();
                }
                container.setTag(null);
                int kind = request.kind;
                String description = request.description;
                boolean discounted = request.discounted;
                LifetimeProduct lifetime = request.lifetimeProduct;
                ActiveSubscription purchase = request.activeSubscription;
                SubscriptionProduct subscription = request.subscription;
                // Request kind 0 is the group-code card, 4 an active purchase shown by its state,
                // and 1 either a lifetime product or a subscription; every other kind is a
                // purchase record shown from its plan type, expiry and product id.
                if (kind == 0) {
                    View view = layoutInflater.inflate(R.layout.more_store_item_pack_type_17, null, false);
                    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextViewCustom guessDescText = view.findViewById(R.id.guessDescTxt);
                    View sentButton = view.findViewById(R.id.sentBtn);
                    guessDescText.setTextHtml(context.getResources().getString(R.string.st_gp_co_de, AppUtils.getGroupCode(context)));
                    new ClickBinder(sentButton, true).onClick(new GroupCodeAction(this, (byte) 20));
                } else {
                    View view;
                    // State 5 gets the layout with a manage button; any other state shows the
                    // expiry date, and the button label and status colour depend on whether the
                    // state is 6.
                    if (kind == 4) {
                        int state = purchase.state;
                        view = layoutInflater.inflate(state == 5 ? R.layout.more_store_item_pack_type_7
                                : R.layout.more_store_item_pack_type_8, null, false);
                        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView monthsText = (TextViewCustom) view.findViewById(R.id.monthsTxt);
                        TextView monthsTitleText = (TextViewCustom) view.findViewById(R.id.monthsTitleTxt);
                        TextView flowersPriceText = (TextViewCustom) view.findViewById(R.id.flowersPriceTxt);
                        View manageSubButton = view.findViewById(R.id.manageSubBtn);
                        monthsTitleText.setText(context.getResources().getString(R.string.month_text_singular));
                        // This card always shows a single month, with the purchase price formatted
                        // as a number.
                        monthsText.setText("1");
                        flowersPriceText.setText(AppUtils.formatNumber(purchase.price, true));
                        if (state == 5) {
                            new ClickBinder(manageSubButton, true).onClick(new ManageSubscriptionAction(this, (byte) 21));
                        } else {
                            ((TextViewCustom) view.findViewById(R.id.renewalTxt))
                                    .setText(AppUtils.formatDate(purchase.expiryTime, "dd.MM.yyyy"));
                            TextView expireTitleText = (TextViewCustom) view.findViewById(R.id.expireTitleTxt);
                            TextView unsubscribeButton = (TextViewCustom) view.findViewById(R.id.unsubscribeBtn);
                            TextView subscribeStatusText = (TextViewCustom) view.findViewById(R.id.subscribeStatusTxt);
                            if (state == 6) {
                                expireTitleText.setText(context.getResources().getString(R.string.store_courses_renew));
                                unsubscribeButton.setText(context.getResources().getString(R.string.store_courses_unsubscribe_title));
                                subscribeStatusText.setText(context.getResources()
                                        .getString(R.string.store_courses_subscribe_title_subscribed));
                                subscribeStatusText.setTextColor(context.getColor(R.color.text_color_1));
                            } else {
                                expireTitleText.setText(context.getResources().getString(R.string.store_courses_until));
                                unsubscribeButton.setText(context.getResources().getString(R.string.store_courses_resubscribe_title));
                                subscribeStatusText.setText(context.getResources()
                                        .getString(R.string.store_courses_subscribe_title_unsubscribed));
                                subscribeStatusText.setTextColor(context.getColor(R.color.text_color_12));
                            }
                            new ClickBinder(unsubscribeButton, true).onClick(new SqliteSchemaHelper(this, request, (byte) 20)::onClick);
                        }
                    } else if (kind == 1) {
                        if (lifetime != null) {
                            ProductDetailsWrapper details = lifetime.details;
                            // An owned lifetime product only inflates the owned layout; otherwise
                            // the layout depends on discounted and the price text is filled.
                            if (request.purchased) {
                                view = layoutInflater.inflate(R.layout.more_store_item_pack_type_12, null, false);
                                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                view = layoutInflater.inflate(discounted ? R.layout.more_store_item_pack_type_10
                                        : R.layout.more_store_item_pack_type_11, null, false);
                                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextView priceText = (TextViewCustom) view.findViewById(R.id.priceTxt);
                                // The active lifetime offer SKU selects one of the product's
                                // discount variants. Both SKU spellings of the 30 and 50 percent
                                // offers map to the same variant, and an unknown SKU yields null,
                                // which shows the regular price.
                                String productId = new OfferHandler(context).getLifetimeOfferSku();
                                LifetimeProduct offer;
                                switch (productId) {
                                    case "com.fel.one.premium.lifetime.10off":
                                        offer = lifetime.offer10;
                                        break;
                                    case "com.fel.one.premium.lifetime.20off":
                                        offer = lifetime.offer20;
                                        break;
                                    case "com.fel.one.premium.lifetime.30off":
                                    case "com.fel.premium.lifetime.30off":
                                        offer = lifetime.offer30;
                                        break;
                                    case "com.fel.one.premium.lifetime.40off":
                                        offer = lifetime.offer40;
                                        break;
                                    case "com.fel.one.premium.lifetime.50off":
                                    case "com.fel.premium.lifetime.50off":
                                        offer = lifetime.offer50;
                                        break;
                                    case "com.fel.one.premium.lifetime.60off":
                                        offer = lifetime.offer60;
                                        break;
                                    case "com.fel.one.premium.lifetime.70off":
                                        offer = lifetime.offer70;
                                        break;
                                    default:
                                        offer = null;
                                        break;
                                }
                                // The discount label tries three sources in order: the offer
                                // pricing's own percent, then a percentage computed from both
                                // micro prices, then the stored deep-link discount. The label is
                                // set only when the result is above 0.
                                if (discounted && offer != null) {
                                    ProductDetailsWrapper offerDetails = offer.details;
                                    TextView discountText = view.findViewById(R.id.discountTxt);
                                    int discount = offerDetails.getPricing().getDiscountPercent();
                                    if (discount <= 0) {
                                        // Example: an offer at 30.00 against a full price of 50.00
                                        // gives 30 / 50 * 100 = 60, 60 / 5 = 12, rounded 12, times
                                        // 5 is 60, so the discount is 100 - 60 = 40. Any exception
                                        // keeps the earlier value.
                                        try {
                                            // Discount rounded to the nearest 5 percent.
                                            discount = 100 - Math.round(offerDetails.getPricing().priceMicros / 1E06F
                                                    / (details.getPricing().priceMicros / 1E06F) * 100.0F / 5.0F) * 5;
                                        } catch (Exception ignored) {}
                                    }
                                    if (discount <= 0) {
                                        SharedPreferences preferences = AppPreferences.getPreferences(context);
                                        if (preferences != null) {
                                            discount = preferences.getInt("deep_link_offer__discount", 0);
                                        } else {
                                            discount = 0;
                                        }
                                    }
                                    String offerPrice = offerDetails.getPricing().formattedPrice;
                                    String regularPrice = details.getPricing().formattedPrice;
                                    if (discount > 0 && discountText != null) {
                                        discountText.setText(context.getResources()
                                                .getString(R.string.store_courses_bestseller_discount,
                                                AppUtils.formatNumber(discount, true) + "%"));
                                    }
                                    TextView offerPriceText = (TextView) view.findViewById(R.id.offerPriceTxt);
                                    if (offerPriceText != null) {
                                        offerPriceText.setText(offerDetails.getPricing().formattedPrice);
                                    }
                                    String fullPrice = details.getPricing().formattedPrice;
                                    // The full price is struck through over its whole length; 33
                                    // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                    SpannableString struck = new SpannableString(fullPrice);
                                    struck.setSpan(new StrikethroughSpan(), 0, struck.length(), 33);
                                    priceText.setText(struck);
                                } else {
                                    priceText.setText(details.getPricing().formattedPrice);
                                }
                            }
                        } else {
                            // Subscriptions split on purchased: owned ones show status, renewal
                            // and payment-state messages; others show the offer card with monthly
                            // price and an optional description or countdown.
                            boolean purchased = subscription.isPurchased();
                            long pauseEnd = subscription.pauseEndTime;
                            long renewal = subscription.renewalTime;
                            int familyType = subscription.familyPlanType;
                            int paymentState = subscription.paymentState;
                            if (purchased) {
                                // Owned featured subscriptions use one layout for family plan type
                                // 1 and another otherwise; non-featured ones use a third.
                                view = layoutInflater.inflate(subscription.isFeatured()
                                        ? familyType == 1 ? R.layout.more_store_item_pack_type_5
                                        : R.layout.more_store_item_pack_type_13
                                        : R.layout.more_store_item_pack_type_6, null, false);
                                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextViewCustom discountText = view.findViewById(R.id.discountTxt);
                                TextView subscribeStatusText = (TextViewCustom) view.findViewById(R.id.subscribeStatusTxt);
                                TextViewCustom warningText = view.findViewById(R.id.messageWarningTxt);
                                TextView manageButton = (TextViewCustom) view.findViewById(R.id.manageSubsBtn);
                                TextView expireTitleText = (TextViewCustom) view.findViewById(R.id.expireTitleTxt);
                                TextView renewalText = (TextViewCustom) view.findViewById(R.id.renewalTxt);
                                View addMembersButton = view.findViewById(R.id.addMembersBtn);
                                String renewalDate;
                                // A renewal time of 0 shows an empty date, which is also what the
                                // payment-state 2 warning receives.
                                if (renewal != 0L) {
                                    renewalDate = AppUtils.formatDate(renewal, "dd.MM.yyyy");
                                } else {
                                    renewalDate = "";
                                }
                                if (renewalText != null) {
                                    renewalText.setText(renewalDate);
                                }
                                // For family plan type 1 the description names the member count
                                // from the remote config JSON "Subscription", key family_nr. A
                                // missing config, a null key or unparsable JSON all fall back to
                                // 6.
                                if (discountText != null && familyType == 1) {
                                    Resources resources = context.getResources();
                                    String stored = AppPreferences.getRemoteConfigJson(context, "Subscription");
                                    int familyCount;
                                    if (stored != null) {
                                        try {
                                            JSONObject object = new JSONObject(stored);
                                            if (!object.isNull("family_nr")) {
                                                familyCount = object.getInt("family_nr");
                                            } else {
                                                familyCount = 6;
                                            }
                                        } catch (JSONException exception) {
                                            exception.getMessage();
                                            familyCount = 6;
                                        }
                                    } else {
                                        familyCount = 6;
                                    }
                                    discountText.setTextHtml(resources.getString(R.string.store_courses_family_description,
                                            AppUtils.formatNumber(familyCount, true)));
                                }
                                // Payment state 1 reads as subscribed with a renew label. State 2
                                // shows a warning built with the renewal date and a resubscribe
                                // label; 3 and 4 a warning without a date and a fix label; 5 the
                                // pause texts. Any other state keeps only the unsubscribed title
                                // and the until label.
                                if (paymentState == 1) {
                                    subscribeStatusText.setText(context.getResources()
                                            .getString(R.string.store_courses_subscribe_title_subscribed));
                                    subscribeStatusText.setTextColor(context.getColor(R.color.text_color_1));
                                    expireTitleText.setText(context.getResources().getString(R.string.store_courses_renew));
                                    if (warningText != null) {
                                        warningText.setVisibility(View.GONE);
                                    }
                                    if (manageButton != null) {
                                        manageButton.setText(context.getString(R.string.store_courses_manage_subscription));
                                    }
                                } else {
                                    subscribeStatusText.setText(context.getResources()
                                            .getString(R.string.store_courses_subscribe_title_unsubscribed));
                                    subscribeStatusText.setTextColor(context.getColor(R.color.text_color_12));
                                    expireTitleText.setText(context.getResources().getString(R.string.store_courses_until));
                                    if (paymentState != 2) {
                                        if (paymentState != 3 && paymentState != 4) {
                                            if (paymentState == 5) {
                                                if (warningText != null) {
                                                    warningText.setVisibility(View.GONE);
                                                }
                                                if (manageButton != null) {
                                                    manageButton.setText(context.getResources()
                                                            .getString(R.string.store_courses_subscribe_button_resume_text));
                                                }
                                                // A pause end of 0 means the pause has not begun:
                                                // the texts announce when it starts and show the
                                                // renewal date in text_color_1. Otherwise they
                                                // announce when it ends and show pauseEnd in
                                                // text_color_12.
                                                boolean pauseStarting = pauseEnd == 0L;
                                                subscribeStatusText.setText(context.getResources()
                                                        .getString(pauseStarting
                                                        ? R.string.store_courses_subscribe_title_pause_start_on
                                                        : R.string.store_courses_subscribe_title_pause_end_on));
                                                subscribeStatusText.setTextColor(context.getColor(pauseStarting ? R.color.text_color_1
                                                        : R.color.text_color_12));
                                                expireTitleText.setText(context.getResources()
                                                        .getString(pauseStarting
                                                        ? R.string.store_courses_subscribe_message_pause_start_on
                                                        : R.string.store_courses_subscribe_message_pause_end_on));
                                                String pauseDate = AppUtils.formatDate(pauseStarting ? renewal : pauseEnd, "dd.MM.yyyy");
                                                if (renewalText != null) {
                                                    renewalText.setText(pauseDate);
                                                }
                                            }
                                        } else {
                                            if (warningText != null) {
                                                warningText.setVisibility(View.VISIBLE);
                                                warningText.setText(AppUtils.getSubscriptionWarning(paymentState, context, null));
                                            }
                                            manageButton.setText(context.getResources()
                                                    .getString(R.string.store_courses_fix_subscribe_title));
                                        }
                                    } else {
                                        if (warningText != null) {
                                            warningText.setVisibility(View.VISIBLE);
                                            warningText.setText(AppUtils.getSubscriptionWarning(paymentState, context, renewalDate));
                                        }
                                        if (manageButton != null) {
                                            manageButton.setText(context.getResources()
                                                    .getString(R.string.store_courses_resubscribe_title));
                                        }
                                    }
                                }
                                if (addMembersButton != null) {
                                    new ClickBinder(addMembersButton, true).onClick(new ActionBridge(this, request, (byte) 20));
                                }
                            } else {
                                // Unowned offer layout: featured plans pick by discounted,
                                // non-featured discounted plans share one layout, and the rest
                                // pick by length, with 12 months getting its own. Example: a
                                // non-featured, undiscounted 6-month plan gets pack type 4.
                                view = layoutInflater.inflate(subscription.isFeatured()
                                        ? discounted ? R.layout.more_store_item_pack_type_0_b
                                        : R.layout.more_store_item_pack_type_0
                                        : discounted ? R.layout.more_store_item_pack_type_2
                                        : subscription.getMonths() == 12 ? R.layout.more_store_item_pack_type_1
                                        : R.layout.more_store_item_pack_type_4, null, false);
                                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextView offerTitleText = (TextViewCustom) view.findViewById(R.id.offerTitleTxt);
                                TextViewCustom discountText = view.findViewById(R.id.discountTxt);
                                TextView monthsTitleText = (TextViewCustom) view.findViewById(R.id.monthsTitleTxt);
                                TextView monthPriceText = (TextViewCustom) view.findViewById(R.id.monthPriceTxt);
                                TextView perMonthTitleText = (TextViewCustom) view.findViewById(R.id.perMonthTitleTxt);
                                TextViewCustom descriptionText = view.findViewById(R.id.descriptionTxt);
                                if (offerTitleText != null) {
                                    String offerTitle = request.offerTitle;
                                    if (offerTitle != null) {
                                        offerTitleText.setText(offerTitle);
                                    }
                                }
                                if (discountText != null) {
                                    String discountHtml = request.discountText;
                                    if (discountHtml != null) {
                                        discountText.setTextHtml(discountHtml);
                                    }
                                }
                                // Featured discounted cards may also show a top discount line and
                                // an extra price drawn struck through; 0x10 is
                                // Paint.STRIKE_THRU_TEXT_FLAG, OR-ed in to keep the view's other
                                // paint flags.
                                if (subscription.isFeatured() && discounted) {
                                    if (request.topDiscountText != null) {
                                        TextView topDiscountText = (TextViewCustom) view.findViewById(R.id.discountTxt_top);
                                        if (topDiscountText != null) {
                                            topDiscountText.setText(request.topDiscountText);
                                        }
                                    }
                                    if (request.additionalPrice != null) {
                                        TextView additionalPriceText = (TextViewCustom) view.findViewById(R.id.additionalPriceTxt);
                                        if (additionalPriceText != null) {
                                            additionalPriceText.setText(request.additionalPrice);
                                            additionalPriceText.setPaintFlags(additionalPriceText.getPaintFlags() | 0x10);
                                        }
                                    }
                                }
                                // Plural month text is used for more than one month; the monthly
                                // price is worked out by AppUtils from the months, the currency
                                // and the total in micros.
                                monthsTitleText.setText(subscription.getMonths() > 1
                                        ? context.getResources().getString(R.string.month_text_plural)
                                        : context.getResources().getString(R.string.month_text_singular));
                                String currencyCode = subscription.currencyCode;
                                long priceMicros = subscription.priceMicros;
                                monthPriceText.setText(AppUtils.formatMonthlyPrice(subscription.getMonths(), currencyCode, priceMicros));
                                perMonthTitleText.setText("/" + context.getResources().getString(R.string.month_text_singular));
                                if (descriptionText != null) {
                                    if (description != null) {
                                        descriptionText.setVisibility(View.VISIBLE);
                                        // The description "timeout" (any case) turns the line into
                                        // a countdown in smaller text, starting from the stored
                                        // hot_offer time, or 0 when preferences are unavailable.
                                        // Any other description is shown as plain text at size 11.
                                        if (description.equalsIgnoreCase("timeout")) {
                                            descriptionText.setNewTextSize(9);
                                            SharedPreferences preferences = AppPreferences.getPreferences(context);
                                            long offerStart;
                                            if (preferences != null) {
                                                offerStart = preferences.getLong("hot_offer", 0L);
                                            } else {
                                                offerStart = 0L;
                                            }
                                            Context hostContext = (Context) this.host;
                                            // The hot offer runs for one day from its start.
                                            CountDownTimer timer = (OfferCountDownTimer) new OfferTimer(hostContext, descriptionText,
                                                    offerStart, offerStart + 86400000L).timer;
                                            // The running timer is kept in the container's tag so
                                            // the next bind of this holder can cancel it.
                                            if (timer != null) {
                                                container.setTag(timer);
                                                timer.start();
                                            }
                                        } else {
                                            descriptionText.setNewTextSize(11);
                                            descriptionText.setText(description);
                                        }
                                    } else {
                                        descriptionText.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // These lines apply to owned and unowned subscriptions alike, after
                            // their layout is in the container.
                            TextView totalPriceText = (TextViewCustom) view.findViewById(R.id.totalPriceTxt);
                            TextViewCustom monthsText = view.findViewById(R.id.monthsTxt);
                            if (totalPriceText != null) {
                                totalPriceText.setText(subscription.totalPriceText);
                            }
                            // Weekly plans (period "p1w", any case) hide the months number and
                            // show the week text with its first "1" bold and twice as large;
                            // StyleSpan(1) is Typeface.BOLD. subscription.period must not be null
                            // here.
                            if (subscription.period.equalsIgnoreCase("p1w")) {
                                if (monthsText != null) {
                                    monthsText.setVisibility(View.GONE);
                                }
                                TextView weekTitleText = (TextViewCustom) view.findViewById(R.id.monthsTitleTxt);
                                if (weekTitleText != null) {
                                    String weekText = context.getResources().getString(R.string.week_store_text_si);
                                    SpannableString spannable = new SpannableString(weekText);
                                    int indexOf = weekText.indexOf("1");
                                    if (indexOf != -1) {
                                        int end = indexOf + 1;
                                        spannable.setSpan(new StyleSpan(1), indexOf, end, 33);
                                        spannable.setSpan(new RelativeSizeSpan(2.0F), indexOf, end, 33);
                                        weekTitleText.setText(spannable);
                                    } else {
                                        weekTitleText.setText(weekText);
                                    }
                                }
                            } else if (monthsText != null) {
                                monthsText.setText(AppUtils.formatNumber(subscription.getMonths(), true));
                            }
                        }
                        // Every kind 1 card, lifetime or subscription, binds its manage button
                        // when its layout has one.
                        TextViewCustom manageSubsButton = view.findViewById(R.id.manageSubsBtn);
                        if (manageSubsButton != null) {
                            new ClickBinder(manageSubsButton, true).onClick(new ManageSubsAction(this, request, (byte) 20));
                        }
                    } else {
                        int planType = purchase.planType;
                        long expiry = purchase.expiryTime;
                        String productId = purchase.productId;
                        // Expiry more than 50 years ahead counts as a lifetime purchase.
                        if (planType == 3 && (expiry - AppUtils.getCurrentTime()) / 86400000L / 365L > 50L) {
                            view = layoutInflater.inflate(R.layout.more_store_item_pack_type_12, null, false);
                            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            // A product id of the form family_plan_<n> picks pack type 5 when n is
                            // 1 and type 13 otherwise: "family_plan_1" gives type 5 and
                            // "family_plan_2" type 13. The suffix must parse as an integer or
                            // parseInt throws. The free trial id also gets type 13, and other ids
                            // type 6.
                            if (productId != null && productId.contains("family_plan_")) {
                                view = layoutInflater.inflate((productId != null && productId.contains("family_plan_")
                                        ? Integer.parseInt(productId.replace("family_plan_", "")) : 0) == 1
                                        ? R.layout.more_store_item_pack_type_5
                                        : R.layout.more_store_item_pack_type_13, null, false);
                            } else {
                                view = layoutInflater.inflate(productId.equalsIgnoreCase("free_x_days_trial")
                                        ? R.layout.more_store_item_pack_type_13
                                        : R.layout.more_store_item_pack_type_6, null, false);
                            }
                            productId.equalsIgnoreCase("free_x_days_trial");
                            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView subscribeStatusText = (TextViewCustom) view.findViewById(R.id.subscribeStatusTxt);
                            View warningText = (TextViewCustom) view.findViewById(R.id.messageWarningTxt);
                            TextView expireTitleText = (TextViewCustom) view.findViewById(R.id.expireTitleTxt);
                            TextView cardNameText = (TextViewCustom) view.findViewById(R.id.cardNameTxt);
                            View monthsView = view.findViewById(R.id.months);
                            TextView manageButton = view.findViewById(R.id.manageSubsBtn);
                            View addMembersButton = view.findViewById(R.id.addMembersBtn);
                            TextViewCustom discountText = view.findViewById(R.id.discountTxt);
                            if (discountText != null && (productId != null && productId.contains("family_plan_")
                                    ? Integer.parseInt(productId.replace("family_plan_", "")) : 0) == 1) {
                                Resources resources = context.getResources();
                                String stored = AppPreferences.getRemoteConfigJson(context, "Subscription");
                                int familyCount;
                                if (stored != null) {
                                    try {
                                        JSONObject object = new JSONObject(stored);
                                        if (!object.isNull("family_nr")) {
                                            familyCount = object.getInt("family_nr");
                                        } else {
                                            familyCount = 6;
                                        }
                                    } catch (JSONException exception) {
                                        exception.getMessage();
                                        familyCount = 6;
                                    }
                                } else {
                                    familyCount = 6;
                                }
                                discountText.setTextHtml(resources.getString(R.string.store_courses_family_description,
                                        AppUtils.formatNumber(familyCount, true)));
                            }
                            // The free trial id replaces the card name with the free three-day
                            // title.
                            if (cardNameText != null && productId.equalsIgnoreCase("free_x_days_trial")) {
                                cardNameText.setText(context.getResources().getString(R.string.store_courses_free_3_days_title));
                            }
                            if (addMembersButton != null) {
                                new ClickBinder(addMembersButton, true).onClick(new TaggedDispatcher3(this, request, (byte) 21));
                            }
                            if (expireTitleText != null && subscribeStatusText != null) {
                                // State 1 reads as subscribed, with the until label for request
                                // kind 5 and the renew label otherwise; any other state reads as
                                // unsubscribed with the until label.
                                if (purchase.state == 1) {
                                    expireTitleText.setText(context.getResources()
                                            .getString(request.kind == 5 ? R.string.store_courses_until
                                            : R.string.store_courses_renew));
                                    subscribeStatusText.setText(context.getResources()
                                            .getString(R.string.store_courses_subscribe_title_subscribed));
                                    subscribeStatusText.setTextColor(context.getColor(R.color.text_color_1));
                                } else {
                                    expireTitleText.setText(context.getResources().getString(R.string.store_courses_until));
                                    subscribeStatusText.setText(context.getResources()
                                            .getString(R.string.store_courses_subscribe_title_unsubscribed));
                                    subscribeStatusText.setTextColor(context.getColor(R.color.text_color_12));
                                }
                            }
                            if (monthsView != null) {
                                monthsView.setVisibility(View.GONE);
                            }
                            if (manageButton != null) {
                                // Purchases from source 5 get no manage button; for others it
                                // shows the manage label and its tap goes to TaggedHolder with
                                // this request.
                                if (purchase.source == 5) {
                                    manageButton.setVisibility(View.GONE);
                                } else {
                                    manageButton.setVisibility(View.VISIBLE);
                                    manageButton.setText(context.getResources()
                                            .getString(R.string.store_courses_manage_subscription));
                                    new ClickBinder(manageButton, true).onClick(new TaggedHolder(this, request, (byte) 20));
                                }
                            }
                            TextView renewalText = (TextViewCustom) view.findViewById(R.id.renewalTxt);
                            if (renewalText != null) {
                                renewalText.setText(AppUtils.formatDate(expiry, "dd.MM.yyyy"));
                            }
                            if (warningText != null) {
                                warningText.setVisibility(View.GONE);
                            }
                        }
                    }
                    // A pack layout with a radio button mirrors request.selected and makes the
                    // whole card a tap target for StoreItemClickListener.
                    CompoundButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
                    if (radioButton != null) {
                        radioButton.setChecked(request.selected);
                        view.setOnClickListener(new StoreItemClickListener(this, request, holder, (byte) 3));
                    }
                }
                return;
            }
            case 7: {
                // Onboarding rows: only unselected rows (view type 0) get a click listener. Both
                // types set the icon, texts and divider, and when a divider shows, the top margin
                // is the small padding in dark mode and the normal padding otherwise.
                OnboardingItem item = (OnboardingItem) ((ArrayList) this.items).get(position);
                int itemViewType = getItemViewType(position);
                int normalPadding = R.dimen.padding_normal;
                if (itemViewType != 0) {
                    if (itemViewType == 1) {
                        OnboardingSelectedHolder holder = (OnboardingSelectedHolder) viewHolder;
                        Context activity = (BaseActivity) holder.adapter.context;
                        View container = holder.mainContainer;
                        holder.iconView.setImageResource(item.iconRes);
                        holder.titleText.setText(item.title);
                        holder.subtitleText.setText(item.subtitle);
                        View divider = holder.dividerView;
                        boolean showDivider = item.showDivider;
                        divider.setVisibility(showDivider ? View.VISIBLE : gone);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                        layoutParams.topMargin = showDivider
                                ? activity.getResources().getDimensionPixelSize(AppUtils.isDarkMode(activity)
                                ? R.dimen.padding_small : normalPadding)
                                : noMargin;
                        container.setLayoutParams(layoutParams);
                    }
                } else {
                    OnboardingPresenter2 holder = (OnboardingPresenter2) viewHolder;
                    Context activity = (BaseActivity) holder.adapter.context;
                    View container = holder.mainContainer;
                    holder.iconView.setImageResource(item.iconRes);
                    holder.titleText.setText(item.title);
                    holder.subtitleText.setText(item.subtitle);
                    holder.itemView.setOnClickListener(new OptionClickListener2(holder, position, item, (byte) 2));
                    View divider = holder.dividerView;
                    boolean showDivider = item.showDivider;
                    divider.setVisibility(showDivider ? View.VISIBLE : gone);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                    layoutParams.topMargin = showDivider
                            ? activity.getResources().getDimensionPixelSize(AppUtils.isDarkMode(activity)
                            ? R.dimen.padding_small : normalPadding)
                            : noMargin;
                    container.setLayoutParams(layoutParams);
                }
                return;
            }
            case 8:
                bindCardItem(viewHolder, position);
                return;
            case 9:
                bindTutorialItem(viewHolder, position);
                return;
            case 10:
                bindTodayItem(viewHolder, position);
                return;
            case 11:
                bindNotificationItem(viewHolder, position);
                return;
            default: {
                // Kind 12 and any unlisted kind: phoneme rows (type 1), line rows for null entries
                // (type 2) or speech rows (type 3) drawn from the speech list in host.
                Context context = (Context) this.context;
                ArrayList speechItems = (ArrayList) this.host;
                ArrayList list = (ArrayList) this.items;
                int itemViewType = getItemViewType(position);
                if (itemViewType != 1) {
                    if (itemViewType != 2) {
                        if (itemViewType == 3) {
                            VocabularySpeechHolder holder = (VocabularySpeechHolder) viewHolder;
                            // Flagged records show firstValue in text_color_6; others show
                            // secondValue in text_color_14.
                            if (((AccountRecord) speechItems.get(position)).flag) {
                                holder.speechText.setTextColor(context.getColor(R.color.text_color_6));
                                holder.speechText.setText(((AccountRecord) speechItems.get(position)).firstValue);
                            } else {
                                holder.speechText.setTextColor(context.getColor(R.color.text_color_14));
                                holder.speechText.setText(((AccountRecord) speechItems.get(position)).secondValue);
                            }
                        }
                    } else {
                        PhonemeLineHolder holder = (PhonemeLineHolder) viewHolder;
                        // A line row hides its divider only when it is the last row.
                        if (list != null && position == list.size() - 1) {
                            holder.divider.setVisibility(View.INVISIBLE);
                        } else {
                            holder.divider.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    PhonemeLineHolder holder = (PhonemeLineHolder) viewHolder;
                    View background = holder.background;
                    View button = holder.button;
                    View divider = holder.divider;
                    background.setBackground(context.getDrawable(2131232177));
                    holder.phonemeText.setText(((PhonemeItem) list.get(position)).phoneme);
                    button.setOnTouchListener(new TouchFeedbackListener((byte) 2));
                    // A phoneme row hides its divider when it is last or when the next entry is
                    // null, because a line row follows. Example: in [a, b, null, c], row 1 hides
                    // its divider, row 0 shows it and row 3 hides it as the last row.
                    if (position == list.size() - 1) {
                        divider.setVisibility(View.INVISIBLE);
                    } else {
                        int next = position + 1;
                        if (next < list.size() && list.get(next) == null) {
                            divider.setVisibility(View.INVISIBLE);
                        } else {
                            divider.setVisibility(View.VISIBLE);
                        }
                    }
                    button.setTag(Integer.valueOf(position));
                    holder.background.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Creates holders for the type from getItemViewType; kinds 0, 1, 2, 3, 5, 6 and 9 ignore the
     * type. Most kinds inflate with the stored inflater, but kind 3 keeps titles in that field, so
     * it inflates through its provider's context.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        byte mode = this.viewType;
        Object inflaterOrTitles = this.inflater;

        switch (mode) {
            case 0: {
                View view = ((LayoutInflater) inflaterOrTitles)
                        .inflate(R.layout.alphabet_abc_item_letter_container_btn, parent, false);
                return new LetterViewHolder3(this, view);
            }
            case 1: {
                View view = ((LayoutInflater) inflaterOrTitles).inflate(R.layout.favorite_option_item_layout, parent, false);
                FavoriteOptionHolder holder = new FavoriteOptionHolder(view);
                holder.iconImage = (ImageView) view.findViewById(R.id.iconImg);
                holder.titleText = (TextView) view.findViewById(R.id.titleTxt);
                holder.descriptionText = (TextView) view.findViewById(R.id.descriptionTxt);
                return holder;
            }
            case 2:
                return new SectionHolder(((LayoutInflater) inflaterOrTitles).inflate(R.layout.more_menu_section_item, parent, false));
            case 3: {
                ContextProvider provider = (ContextProvider) this.host;
                View view = LayoutInflater.from(provider.getContext())
                        .inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new SettingsItemHolder(provider, view);
            }
            case 4: {
                // Type 0 (a report without a project) inflates the loading layout and any other
                // type the report item layout. Both share ReportListHolder, whose lookups return
                // null for views a layout lacks.
                View view = ((LayoutInflater) inflaterOrTitles)
                        .inflate(type == 0 ? R.layout.report_all_adapter_loading_layout
                        : R.layout.report_all_adapter_item_layout, parent, false);
                ReportListHolder holder = new ReportListHolder(view);
                holder.cardContainer = view.findViewById(R.id.cardContainer);
                holder.stateIcon = (ImageView) view.findViewById(R.id.stateIconImg);
                holder.valueText1 = (TextViewCustom) view.findViewById(R.id.value1Txt);
                holder.valueText2 = (TextViewCustom) view.findViewById(R.id.value2Txt);
                holder.stateText = (TextViewCustom) view.findViewById(R.id.stateTxt);
                ImageView nextIcon = view.findViewById(R.id.nextIcon);
                holder.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.lottieAnimationView);
                return holder;
            }
            case 5:
                return new MemberHolder(((LayoutInflater) inflaterOrTitles).inflate(R.layout.store_member_item_layout, parent, false));
            case 6:
                return new StorePackHolder(((LayoutInflater) inflaterOrTitles).inflate(R.layout.more_store_item_pack_layout, parent, false));
            case 7: {
                LayoutInflater layoutInflater = (LayoutInflater) inflaterOrTitles;
                RecyclerView.ViewHolder holder;
                // Selected rows (type 1) use the selected layout and holder; all others use the
                // plain one, whose click listener is set at bind time.
                if (type != 1) {
                    View view = layoutInflater.inflate(R.layout.type3_onboarding_list_item2_pb, parent, false);
                    holder = new OnboardingPresenter2(this, view);
                } else {
                    View view = layoutInflater.inflate(R.layout.type_3_onboarding_list_item_selected2_pb, parent, false);
                    holder = new OnboardingSelectedHolder(this, view);
                }
                return holder;
            }
            case 8: {
                LayoutInflater layoutInflater = (LayoutInflater) inflaterOrTitles;
                RecyclerView.ViewHolder holder;
                if (type != 1) {
                    View view = layoutInflater.inflate(R.layout.video_ads_list_item2_pb, parent, false);
                    holder = new PermissionPresenter(this, view);
                } else {
                    View view = layoutInflater.inflate(R.layout.video_ads_list_item_selected2_pb, parent, false);
                    holder = new LanguageViewHolder(this, view);
                }
                return holder;
            }
            case 9: {
                View view = ((LayoutInflater) inflaterOrTitles)
                        .inflate(R.layout.more_menu_item_video_tutorial_layout, parent, false);
                TutorialExpandHolder holder = new TutorialExpandHolder(view);
                holder.titleText = (TextViewCustom) view.findViewById(R.id.titleTxt);
                holder.expandIcon = (ImageView) view.findViewById(R.id.expandImg);
                return holder;
            }
            case 10: {
                // Types from getItemViewType: 0 is the group layout, 3 premium, 1 the item layout,
                // and 2 or any other value the locked layout. Every view is looked up once here,
                // and ones a layout lacks come back null.
                View view = ((LayoutInflater) inflaterOrTitles)
                        .inflate(type == 0 ? R.layout.you_today_adapter_item_group_layout
                        : type == 3 ? R.layout.you_today_adapter_item_premium_layout
                        : type == 1 ? R.layout.you_today_adapter_item_layout
                        : R.layout.you_today_adapter_item_locked_layout, parent, false);
                ItemViewHolder6 holder = new ItemViewHolder6(view);
                holder.cardContainer = view.findViewById(R.id.cardContainer);
                holder.descriptionText = (TextViewCustom) view.findViewById(R.id.descriptionTxt);
                holder.infoButton = view.findViewById(R.id.infoBtn);
                holder.cardIcon = (ImageView) view.findViewById(R.id.cardIcon);
                holder.cardStateImage = (ImageView) view.findViewById(R.id.cardStateImg);
                holder.beesCountText = (TextViewCustom) view.findViewById(R.id.beesCountTxt);
                holder.flowersCountText = (TextViewCustom) view.findViewById(R.id.flowersCountTxt);
                holder.easyHintCountText = (TextViewCustom) view.findViewById(R.id.easyHintCountTxt);
                holder.easyHintIcon = (ImageView) view.findViewById(R.id.easyHintIcon);
                holder.smartHintsCountText = (TextViewCustom) view.findViewById(R.id.smartHintsCountTxt);
                holder.smartHintsIcon = (ImageView) view.findViewById(R.id.smartHintsIcon);
                holder.expandableView = view.findViewById(R.id.expandableView);
                holder.durationText = (TextViewCustom) view.findViewById(R.id.durationTxt);
                holder.loadingLottie = (LottieAnimationView) view.findViewById(R.id.loadingLottie);
                holder.loadingLottieCenter = (LottieAnimationView) view.findViewById(R.id.loadingLottieCenter);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                holder.bottomContainer = view.findViewById(R.id.bottomContainer);
                return holder;
            }
            case 11: {
                LayoutInflater layoutInflater = (LayoutInflater) inflaterOrTitles;
                // Type 2 (one button) gets the type 1 layout, types 3 and 4 the type 2 layout, and
                // the rest, including the type 1 placeholder, the empty layout; all use
                // TutorialViewHolder.
                return type != 2
                        ? type != 3 && type != 4
                        ? new TutorialViewHolder(layoutInflater.inflate(R.layout.notification_type_null_layout, parent, false))
                        : new TutorialViewHolder(layoutInflater.inflate(R.layout.notification_type_2_layout, parent, false))
                        : new TutorialViewHolder(layoutInflater.inflate(R.layout.notification_type_1_layout, parent, false));
            }
            default: {
                LayoutInflater layoutInflater = (LayoutInflater) inflaterOrTitles;
                // Type 1 is the phoneme item and 3 the speech item; any other type, 2 included,
                // gets the phoneme line.
                return type != 1
                        ? type != 3 ? new PhonemeLineHolder(layoutInflater.inflate(R.layout.line_phoneme_layout, parent, false))
                        : new VocabularySpeechHolder(layoutInflater.inflate(R.layout.item_vocabular_speach, parent, false))
                        : new PhonemeLineHolder(layoutInflater.inflate(R.layout.item_vocabular_phoneme, parent, false));
            }
        }
    }
}
