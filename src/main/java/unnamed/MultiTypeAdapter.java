/*
 * One RecyclerView adapter serves four row modes, and the constructor that is called fixes the
 * mode in type. Each mode keeps its rows in items and puts mode-specific objects in aux, extra and
 * owner, which the other methods cast back to the type that mode expects. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on type, so the holder class one mode creates
 * must be the class its bind branch casts to. updateItem serves the transfer mode: it moves or
 * inserts one TransferItem and sends the matching change notifications. The no-argument
 * constructor leaves items, inflater, owner and extra null, so callers must assign them before
 * that adapter is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // 0: alphabet letters, 1: store items, 2: transfer progress, 3: course selection
    public final byte type;
    /**
     * In mode 3 this holds the CourseSelectionListener. In mode 1 it starts null and is filled
     * with a StateHolder3 the first time a view type 2 row is bound.
     */
    public Object aux;
    /**
     * In mode 1 this is the Context, and getItemCount reports 0 while it is null. In mode 3 it is
     * the StoreOffers that supplies row colors. updateItem reads it as the list of ids that sets
     * the row order.
     */
    public Object extra;
    /**
     * The activity in mode 3; the mode 2 bind reads it as the Context for drawables and the
     * dark-mode check.
     */
    public Object owner;
    // Where the letter quiz's long clicks go (TaggedDelegate3 kind 1).
    public LetterClickTarget longClickHandler;
    /**
     * Row data whose element class depends on the mode: LetterOption (0), StoreSection (1),
     * TransferItem (2) or CourseName (3).
     */
    public ArrayList items;
    /**
     * Null in mode 1 when the context is null; the no-argument constructor leaves it unset.
     */
    public LayoutInflater inflater;

    /**
     * Alphabet mode: the caller's list becomes the rows.
     */
    public MultiTypeAdapter(BaseActivity context, ArrayList data) {
        this.type = 0;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    /**
     * Transfer-progress mode; only the mode is set here.
     */
    public MultiTypeAdapter() {
        this.type = 2;
    }

    /**
     * Course-selection mode: the rows come from AppUtils and the listener goes into aux for later
     * use.
     */
    public MultiTypeAdapter(BaseActivity activity, CourseSelectionListener listener) {
        this.type = 3;
        this.owner = activity;
        this.extra = new StoreOffers((byte) 1);
        this.inflater = LayoutInflater.from(activity);

        // The filter flag passed to the language lookup depends on whether the native language is
        // unset in the stored preferences.
        boolean isUnsetFilter = AppPreferences.isNativeLanguageUnset(activity);
        this.items = AppUtils.getLanguagesForDescriptor(activity, isUnsetFilter);
        this.aux = listener;
    }

    /**
     * Store mode. A null context leaves the inflater null, but getItemCount then returns 0, so no
     * holder is ever created with it.
     */
    public MultiTypeAdapter(Context context, ArrayList data) {
        this.type = 1;
        this.extra = context;
        this.items = data;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Puts the item back into the list at its place and notifies the adapter.
     */
    public final void updateItem(TransferItem item) {
        // The current row is found by id; a result of -1 means the item is not in the list yet.
        int itemId = item.id;
        ArrayList currentList = this.items;

        // Find existing position by item id
        int position = -1;
        // Linear scan that stops at the first match, so if ids repeat only the first row with that
        // id is moved.
        for (int i = 0; i < currentList.size(); i++) {
            if (((TransferItem) currentList.get(i)).id == itemId) {
                position = i;
                break;
            }
        }

        // Kind 2 items: category 3 goes to the top, other categories go just before the first
        // category 0 row, and an item not found is appended.
        if (item.kind == 2) {
            // An item not found is appended at the end, and the whole list is redrawn because no
            // single move describes the change.
            if (position == -1 || position >= currentList.size()) {
                currentList.add(item);
                notifyDataSetChanged();
            } else {
                // The item is taken out first, so every later search and insert index refers to
                // the list without it.
                currentList.remove(position);

                // Category 3 moves to index 0. Example: from position 4 it is removed, added at 0
                // and reported as a move from 4 to 0, then rows 0 and 4 are rebound.
                if (item.category == 3) {
                    if (position > 0) {
                        currentList.add(0, item);
                        notifyItemMoved(position, 0);
                        notifyItemChanged(0);
                        notifyItemChanged(position);
                    } else {
                        currentList.add(0, item);
                        notifyItemChanged(0);
                    }
                } else {
                    // The item is placed just before the first category 0 row of the shortened
                    // list. Example: rows [A(3), B(1), C(0)] with B updated: removing B leaves C
                    // at index 1, which equals B's old position, so B returns to index 1 without a
                    // move.
                    int insertPosition = -1;
                    for (int i = 0; i < currentList.size(); i++) {
                        if (((TransferItem) currentList.get(i)).category == 0) {
                            insertPosition = i;
                            break;
                        }
                    }

                    if (insertPosition != -1) {
                        if (position != insertPosition) {
                            currentList.add(insertPosition, item);
                            // The move is reported from the old position to the new one, and both
                            // rows are rebound so their contents refresh.
                            notifyItemMoved(position, insertPosition);
                            notifyItemChanged(position);
                            notifyItemChanged(insertPosition);
                        } else {
                            currentList.add(position, item);
                            notifyItemChanged(position);
                        }
                    } else {
                        // With no category 0 row the item goes to the end and the whole list is
                        // redrawn.
                        currentList.add(item);
                        notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Other kinds: the old row, if any, is removed before the new place is computed.
            if (position != -1) {
                currentList.remove(position);
            }

            // Find the insert position by category and by order in the id list
            int targetPosition = -1;
            int category = item.category;
            // The id list must hold Integer values, because indexOf boxes itemId and compares with
            // equals; an id not in the list gets order -1.
            ArrayList customIds = (ArrayList) this.extra;
            int itemOrder = customIds.indexOf(itemId);

            // The item goes before the first row of its own category whose id comes later in the
            // id list. Example: ids [5, 9, 2] and rows [5, 2], all category 1: inserting 9 (order
            // 1) skips 5 (order 0) and stops at 2 (order 2), giving [5, 9, 2]. A row whose id is
            // missing from the list has order -1 and never counts as later.
            for (int i = 0; i < currentList.size(); i++) {
                if (((TransferItem) currentList.get(i)).category == category) {
                    int existingOrder = customIds.indexOf(((TransferItem) currentList.get(i)).id);
                    if (existingOrder > itemOrder) {
                        targetPosition = i;
                        break;
                    }
                }
            }

            // A category 3 item with no later row of its own category is placed before the first
            // category 0 row instead.
            if (targetPosition == -1 && !currentList.isEmpty() && category == 3) {
                for (int i = 0; i < currentList.size(); i++) {
                    if (((TransferItem) currentList.get(i)).category == 0) {
                        targetPosition = i;
                        break;
                    }
                }
            }

            if (targetPosition != -1) {
                currentList.add(targetPosition, item);

                // A row that was already in the list is reported as a move with both ends rebound;
                // a new row is reported as a single insert.
                if (position != -1) {
                    notifyItemMoved(position, targetPosition);
                    notifyItemChanged(targetPosition);
                    notifyItemChanged(position);
                } else {
                    notifyItemInserted(targetPosition);
                }
            } else {
                // No position was found, so the item is appended and the whole list redrawn.
                currentList.add(item);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Modes 0, 2 and 3 show every row; mode 1 shows none until a Context is in extra.
        switch (this.type) {
            case 0:
            case 2:
                return this.items.size();
            case 1:
                return this.extra != null ? this.items.size() : 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.type) {
            case 1:
                // Only mode 1 has several row layouts. Its view type comes from StoreSection.viewType
                // and must match the cases in onCreateViewHolder. The other modes get the default
                // type 0.
                return ((StoreSection) this.items.get(position)).viewType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                // Alphabet mode: the text view and its container are both tagged with the row
                // index, and they are tagged again on every bind because holders are reused for
                // other rows.
                LetterViewHolder letterHolder = (LetterViewHolder) holder;
                ((TextViewCustom) letterHolder.itemView.findViewById(R.id.letter_text)).setText(String.valueOf(((LetterOption) this.items.get(position)).letter));
                ((TextViewCustom) letterHolder.itemView.findViewById(R.id.letter_text)).setTag(Integer.valueOf(position));
                ((LinearLayout) letterHolder.itemView.findViewById(R.id.letter_container)).setTag(Integer.valueOf(position));
                break;
            case 1:
                Context context = (Context) this.extra;
                ArrayList items = this.items;
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // The holder's current binding position is used here instead of the position
                // argument, and the view type is read again for that same position.
                int adapterPosition = itemHolder.getBindingAdapterPosition();
                StoreSection item = (StoreSection) items.get(adapterPosition);
                int viewType = getItemViewType(holder.getBindingAdapterPosition());
                // Every view type below reads its numbers from this section's cards list, using up
                // to four cards.
                ArrayList hintCards = item.cards;
                String description = item.description;
                int packImageRes = item.packImageRes;
                String title = item.title;
                int iconRes = item.iconRes;

                switch (viewType) {
                    case 1:
                        // View type 1: streak data is loaded on each bind. The equipped text shows
                        // the unused shields (shieldsTotal minus shieldsUsed) and the number 2;
                        // for example, 3 total and 1 used gives 2 and 2. Only the first card is
                        // read.
                        StreakData streakData = StreakManager.loadStreakData(context);
                        itemHolder.icon.setImageResource(iconRes);
                        itemHolder.name.setText(title);
                        itemHolder.description.setText(description);
                        itemHolder.equipped.setText(context.getResources().getString(R.string.store_shields_equipped, AppUtils.formatNumber(streakData.shieldsTotal - streakData.shieldsUsed, true), AppUtils.formatNumber(2.0, true)));
                        itemHolder.price.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).amount, true));
                        // The singular string is used only when the count is exactly 1; 0 and
                        // larger counts use the plural.
                        int countRes = ((HintCard) hintCards.get(0)).count == 1 ? R.string.store_shields_count_s : R.string.store_shields_count_p;
                        itemHolder.count.setText(context.getResources().getString(countRes));
                        itemHolder.radioButton.setChecked(((HintCard) hintCards.get(0)).selected);
                        // The buy button is hidden when
                        // the first card's count is 0 or below.
                        itemHolder.buyButton.setVisibility(((HintCard) hintCards.get(0)).count <= 0 ? View.GONE : View.VISIBLE);
                        // A new press listener is attached on every bind, and its release handler
                        // gets the adapter, the view type and the card list.
                        new PressFeedbackListener(itemHolder.buyButton, true).setReleaseHandler(new TaggedDispatcher3(this, viewType, hintCards));
                        break;

                    case 2:
                        itemHolder.icon.setImageResource(iconRes);
                        itemHolder.name.setText(title);
                        itemHolder.description.setText(description);
                        itemHolder.price.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).amount, true));
                        itemHolder.count.setText(context.getResources().getString(R.string.store_repair_count));
                        itemHolder.radioButton.setChecked(((HintCard) hintCards.get(0)).selected);
                        // View type 2: on the first bind only, a StateHolder3 wrapping an
                        // ActionHolder2 (tag 18) is stored in aux, enabled, and its third part is
                        // posted to the Handler in its first part. Later binds see aux set and
                        // skip this.
                        if ((StateHolder3) this.aux == null) {
                            StateHolder3 stateHolder = new StateHolder3(new ActionHolder2(this, itemHolder, (byte) 18));
                            this.aux = stateHolder;
                            stateHolder.enabled = true;
                            ((Handler) stateHolder.first).post((DispatchTask4) stateHolder.third);
                        }

                        new PressFeedbackListener(itemHolder.buyButton, true).setReleaseHandler(new TaggedDispatcher3(this, viewType, hintCards));
                        break;

                    case 3:
                        // View type 3: up to four cards fill numbered slots. Each slot needs both
                        // enough cards and the slot's views in the layout, so with fewer cards the
                        // later slots keep whatever they showed before.
                        if (!hintCards.isEmpty() && itemHolder.easyCount1 != null) {
                            itemHolder.easyCount1.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).easyCount, true));
                            itemHolder.smartCount1.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).smartCount, true));
                            itemHolder.price1.setText(((HintCard) hintCards.get(0)).priceText);
                            itemHolder.radioButton1.setChecked(((HintCard) hintCards.get(0)).selected);
                        }

                        if (hintCards.size() > 1 && itemHolder.easyCount2 != null) {
                            itemHolder.easyCount2.setText(AppUtils.formatNumber(((HintCard) hintCards.get(1)).easyCount, true));
                            itemHolder.smartCount2.setText(AppUtils.formatNumber(((HintCard) hintCards.get(1)).smartCount, true));
                            itemHolder.price2.setText(((HintCard) hintCards.get(1)).priceText);
                            itemHolder.radioButton2.setChecked(((HintCard) hintCards.get(1)).selected);
                        }

                        if (hintCards.size() > 2 && itemHolder.easyCount3 != null) {
                            itemHolder.easyCount3.setText(AppUtils.formatNumber(((HintCard) hintCards.get(2)).easyCount, true));
                            itemHolder.smartCount3.setText(AppUtils.formatNumber(((HintCard) hintCards.get(2)).smartCount, true));
                            itemHolder.price3.setText(((HintCard) hintCards.get(2)).priceText);
                            itemHolder.radioButton3.setChecked(((HintCard) hintCards.get(2)).selected);
                        }

                        if (hintCards.size() > 3 && itemHolder.easyCount4 != null) {
                            itemHolder.easyCount4.setText(AppUtils.formatNumber(((HintCard) hintCards.get(3)).easyCount, true));
                            itemHolder.smartCount4.setText(AppUtils.formatNumber(((HintCard) hintCards.get(3)).smartCount, true));
                            itemHolder.price4.setText(((HintCard) hintCards.get(3)).priceText);
                            itemHolder.radioButton4.setChecked(((HintCard) hintCards.get(3)).selected);
                        }

                        // Each of the four buy buttons gets its own handler class; the first three
                        // pass flag 1, and the fourth gets the item before the view type.
                        if (itemHolder.buy1Button != null) {
                            new PressFeedbackListener(itemHolder.buy1Button, true).setReleaseHandler(new FirstOptionClickListener(this, item, viewType, (byte) 1));
                        }

                        if (itemHolder.buy2Button != null) {
                            new PressFeedbackListener(itemHolder.buy2Button, true).setReleaseHandler(new ItemSelectionFilter(this, item, viewType, (byte) 1));
                        }

                        if (itemHolder.buy3Button != null) {
                            new PressFeedbackListener(itemHolder.buy3Button, true).setReleaseHandler(new ThirdOptionClickListener(this, item, viewType, (byte) 1));
                        }

                        if (itemHolder.buy4Button != null) {
                            new PressFeedbackListener(itemHolder.buy4Button, true).setReleaseHandler(new TaggedDispatcher3(this, item, viewType));
                        }
                        break;

                    case 4:
                        // View type 4: up to three cards fill slots, and each card that is shown
                        // has its product updated on every bind.
                        if (!hintCards.isEmpty() && itemHolder.count1 != null) {
                            itemHolder.count1.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).count, true));
                            itemHolder.price1.setText(((HintCard) hintCards.get(0)).priceText);
                            itemHolder.radioButton1.setChecked(((HintCard) hintCards.get(0)).selected);
                            ((HintCard) hintCards.get(0)).product.update();
                        }

                        if (hintCards.size() > 1 && itemHolder.count2 != null) {
                            itemHolder.count2.setText(AppUtils.formatNumber(((HintCard) hintCards.get(1)).count, true));
                            itemHolder.price2.setText(((HintCard) hintCards.get(1)).priceText);
                            itemHolder.radioButton2.setChecked(((HintCard) hintCards.get(1)).selected);
                            ((HintCard) hintCards.get(1)).product.update();
                        }

                        if (hintCards.size() > 2 && itemHolder.count3 != null) {
                            itemHolder.count3.setText(AppUtils.formatNumber(((HintCard) hintCards.get(2)).count, true));
                            itemHolder.price3.setText(((HintCard) hintCards.get(2)).priceText);
                            itemHolder.radioButton3.setChecked(((HintCard) hintCards.get(2)).selected);
                            ((HintCard) hintCards.get(2)).product.update();
                        }

                        // Buy 2 and buy 3 share one handler class and differ only in the flag they
                        // pass, 1 or 0.
                        if (itemHolder.buy1Button != null) {
                            new PressFeedbackListener(itemHolder.buy1Button, true).setReleaseHandler(new ActionHolder2(this, item, viewType));
                        }

                        if (itemHolder.buy2Button != null) {
                            new PressFeedbackListener(itemHolder.buy2Button, true).setReleaseHandler(new FlowerOptionClickListener(this, item, viewType, (byte) 1));
                        }

                        if (itemHolder.buy3Button != null) {
                            new PressFeedbackListener(itemHolder.buy3Button, true).setReleaseHandler(new FlowerOptionClickListener(this, item, viewType, (byte) 0));
                        }
                        break;

                    // View types 6 and 7 share the layout that onCreateViewHolder inflates for any
                    // view type other than 1 to 4. These slots and buttons are used without null
                    // checks, so that layout must contain them all.
                    case 6:
                    case 7:
                        itemHolder.icon.setImageResource(iconRes);
                        itemHolder.name.setText(title);
                        if (!hintCards.isEmpty()) {
                            itemHolder.price1.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).amount, true));
                            itemHolder.count1.setText(AppUtils.formatNumber(((HintCard) hintCards.get(0)).count, true));
                            itemHolder.radioButton1.setChecked(((HintCard) hintCards.get(0)).selected);
                        }

                        if (hintCards.size() > 1) {
                            itemHolder.price2.setText(AppUtils.formatNumber(((HintCard) hintCards.get(1)).amount, true));
                            itemHolder.count2.setText(AppUtils.formatNumber(((HintCard) hintCards.get(1)).count, true));
                            itemHolder.radioButton2.setChecked(((HintCard) hintCards.get(1)).selected);
                        }

                        if (hintCards.size() > 2) {
                            itemHolder.price3.setText(AppUtils.formatNumber(((HintCard) hintCards.get(2)).amount, true));
                            itemHolder.count3.setText(AppUtils.formatNumber(((HintCard) hintCards.get(2)).count, true));
                            itemHolder.radioButton3.setChecked(((HintCard) hintCards.get(2)).selected);
                        }

                        // The same pack image fills all three images, whatever the number of
                        // cards.
                        itemHolder.easyOneImage.setImageResource(packImageRes);
                        itemHolder.easyTwoImage.setImageResource(packImageRes);
                        itemHolder.easyThreeImage.setImageResource(packImageRes);
                        // These are the same three handler classes as view type 3, with flag 0
                        // instead of 1.
                        new PressFeedbackListener(itemHolder.buy1Button, true).setReleaseHandler(new FirstOptionClickListener(this, item, viewType, (byte) 0));
                        new PressFeedbackListener(itemHolder.buy2Button, true).setReleaseHandler(new ItemSelectionFilter(this, item, viewType, (byte) 0));
                        new PressFeedbackListener(itemHolder.buy3Button, true).setReleaseHandler(new ThirdOptionClickListener(this, item, viewType, (byte) 0));
                        break;
                }

                // The last row gets a 90 dp bottom margin on its cards container when the layout
                // has one.
                if (holder.getBindingAdapterPosition() == items.size() - 1) {
                    View cardsContainer = holder.itemView.findViewById(R.id.cardsContainer);
                    if (cardsContainer != null) {
                        ((ViewGroup.MarginLayoutParams) cardsContainer.getLayoutParams()).setMargins(0, 0, 0, AppUtils.dpToPx(90.0f));
                    }
                }
                break;
            case 2:
                // Transfer mode: the Context comes from owner, and the row is read at the holder's
                // binding position.
                TransferViewHolder progressHolder = (TransferViewHolder) holder;
                Context context2 = (Context) this.owner;
                ArrayList items2 = this.items;
                int pos2 = progressHolder.getBindingAdapterPosition();
                ImageView courseFlagImg = progressHolder.flagImage;
                CheckBox checkbox = progressHolder.checkBox;
                ImageView doneImg = progressHolder.doneImage;
                LottieAnimationView lottieAnimationView = progressHolder.loadingAnimation;

                TransferItem progressItem = (TransferItem) items2.get(pos2);
                courseFlagImg.setImageResource(progressItem.flagRes);
                progressHolder.titleText.setText(progressItem.title);
                progressHolder.descriptionText.setText(progressItem.description);
                // The done image starts hidden, and state then decides which
                // control appears.
                doneImg.setVisibility(View.INVISIBLE);

                // State 0 shows the checkbox with the item's checked flag, state 2 hides it, state
                // 1 plays the loading animation, and any other state shows the done image.
                if (progressItem.state == 0) {
                    checkbox.setVisibility(View.VISIBLE);
                    checkbox.setButtonDrawable(context2.getDrawable(R.drawable.check_box_review_drawable));
                    checkbox.setChecked(progressItem.checked);
                } else if (progressItem.state == 2) {
                    checkbox.setVisibility(View.GONE);
                } else {
                    checkbox.setVisibility(View.GONE);
                    if (progressItem.state == 1) {
                        if (lottieAnimationView != null) {
                            // The light or dark animation file is chosen from the current
                            // dark-mode setting.
                            String animationName = "loading_data_cloud_light.json";
                            if (AppUtils.isDarkMode(context2)) {
                                animationName = "loading_data_cloud_dark.json";
                            }
                            lottieAnimationView.setAnimation(animationName);
                            lottieAnimationView.playAnimation();
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            // The animation starts fully transparent and fades in over 450 ms.
                            lottieAnimationView.setAlpha(0.0f);
                            lottieAnimationView.animate().alpha(1.0f).setDuration(450L).start();
                        }
                    } else {
                        doneImg.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.INVISIBLE);
                        doneImg.setBackground(context2.getDrawable(2131231336));
                    }
                }

                // Kind 2 rows with no items hide the checkbox even in state 0.
                if ((progressItem.kind == 2) && (progressItem.itemCount == 0) && (progressItem.state == 0)) {
                    checkbox.setVisibility(View.GONE);
                }

                // Only state 0 rows react to presses and checkbox changes. Other rows drop any
                // touch listener left on a reused view and make the checkbox unclickable.
                if (progressItem.state == 0) {
                    progressHolder.itemView.setClickable(true);
                    // The release handler is the onLongClick of an ActionHolder2 built with this
                    // holder and tag 24.
                    new PressFeedbackListener(progressHolder.itemView, true).setReleaseHandler(new ActionHolder2(this, progressHolder, (byte) 24)::onLongClick);
                    checkbox.setClickable(true);
                    // The checkbox listener is attached again on each bind so it refers to the
                    // current holder.
                    checkbox.setOnCheckedChangeListener(new TransferCheckListener(this, progressHolder));
                } else {
                    progressHolder.itemView.setOnTouchListener(null);
                    checkbox.setClickable(false);
                }
                break;
            default:

                // Course-selection mode: the activity comes from owner, and the row is read at the
                // position argument.
                BaseActivity activity = (BaseActivity) this.owner;
                CourseName courseName = (CourseName) this.items.get(position);
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                // The row click handler gets both the holder and the course.
                new PressFeedbackListener(courseHolder.itemView, true).setReleaseHandler(new CourseRowClickListener(this, courseHolder, courseName));

                StoreOffers storeOffers = (StoreOffers) this.extra;
                Integer courseId = courseName.id;
                // Colors are looked up by course id; when there are none, both background parts
                // keep what they had.
                ColorPair colorPair = storeOffers.getColors(courseId);

                courseHolder.nameText.setText(courseName.title);
                if (colorPair != null) {
                    courseHolder.firstPart.setBackgroundColor(Color.parseColor(colorPair.firstColor));
                    courseHolder.secondPart.setBackgroundColor(Color.parseColor(colorPair.secondColor));
                }

                // Drawables are found by name from the course id; for example, id 7 looks up
                // flag_7 and course_7.
                courseHolder.flagImage.setImageResource(AppUtils.getDrawableId(activity, "flag_" + courseId));
                courseHolder.courseImage.setImageResource(AppUtils.getDrawableId(activity, "course_" + courseId));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The mode picks the layout, and in mode 1 the view type from getItemViewType picks among
        // five layouts.
        switch (this.type) {
            case 0:
                View letterView = this.inflater.inflate(R.layout.alphabet_abc_item_letter_container_btn, parent, false);
                return new LetterViewHolder(this, letterView);
            case 1:
                ItemViewHolder itemHolder;
                // View type 1 uses the shield layout, 2 repair, 3 hint purchase, 4 flower
                // purchase, and any other value the hint layout that binds for 6 and 7.
                if (viewType == 1) {
                    View view = this.inflater.inflate(R.layout.store_hints_item_shield, parent, false);
                    itemHolder = new ItemViewHolder(view, viewType);
                } else if (viewType == 2) {
                    View view = this.inflater.inflate(R.layout.store_hints_item_repair, parent, false);
                    itemHolder = new ItemViewHolder(view, viewType);
                } else if (viewType == 3) {
                    View view = this.inflater.inflate(R.layout.store_hints_item_buy, parent, false);
                    itemHolder = new ItemViewHolder(view, viewType);
                } else if (viewType == 4) {
                    View view = this.inflater.inflate(R.layout.store_flowers_item_buy, parent, false);
                    itemHolder = new ItemViewHolder(view, viewType);
                } else {
                    View view = this.inflater.inflate(R.layout.store_hints_item_hint, parent, false);
                    itemHolder = new ItemViewHolder(view, viewType);
                }

                return itemHolder;
            case 2:
                // Transfer rows look up their views once here, so binding only fills them.
                View progressView = this.inflater.inflate(R.layout.transfer_item_adapter_progress_layout, parent, false);
                TransferViewHolder progressHolder = new TransferViewHolder(progressView);
                progressHolder.flagImage = progressView.findViewById(R.id.courseFlagImg);
                progressHolder.titleText = progressView.findViewById(R.id.titleTxt);
                progressHolder.descriptionText = progressView.findViewById(R.id.descriptionTxt);
                progressHolder.checkBox = progressView.findViewById(R.id.checkbox);
                progressHolder.doneImage = progressView.findViewById(R.id.doneImg);
                progressHolder.loadingAnimation = progressView.findViewById(R.id.lottieAnimationView);
                return progressHolder;
            default:
                // Any other mode, meaning mode 3, uses the course item layout with its views
                // looked up once.
                View courseView = this.inflater.inflate(R.layout.type3_select_course_item_layout, parent, false);
                CourseViewHolder courseHolder = new CourseViewHolder(courseView);
                courseHolder.nameText = courseView.findViewById(R.id.courses_item_text);
                courseHolder.flagImage = courseView.findViewById(R.id.courses_item_flag_image);
                courseHolder.courseImage = courseView.findViewById(R.id.course_item_image);
                courseHolder.firstPart = courseView.findViewById(R.id.courses_item_layout_part_one);
                courseHolder.secondPart = courseView.findViewById(R.id.courses_item_layout_part_two);
                return courseHolder;
        }
    }
}
