/*
 * Click handler for one filter chip in SearchFilterFragment2. Each click toggles the chip, swaps
 * its icon between the item's startIndex and endIndex drawables, updates the fragment's stored
 * selection for the chip's filterType, and posts that selection with postSelection. Types 1, 2, 8
 * and 9 behave like radio groups: a tag per type marks the chip currently chosen, so choosing
 * another chip first clears and restores the previous one. Types 3 to 7 instead add or remove the
 * item's count in lists shared with the fragment. The chip's prior state is read once into
 * wasSelected, and every branch keys on that value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
    public final SearchFilterFragment2 filterFragment;
    public final View chipView;
    public final byte filterType;
    public final SpanInfo filterItem;
    public final ImageView iconView;

    public ItemClickListener2(SearchFilterFragment2 fragment, View chip, int filterType, SpanInfo item, ImageView icon) {
        this.filterFragment = fragment;
        this.chipView = chip;
        // The value is narrowed to byte. Types outside 1 to 9 still toggle the chip and its icon,
        // but no selection is stored or posted.
        this.filterType = (byte) filterType;
        this.filterItem = item;
        this.iconView = icon;
    }

    public final void onClick(View v) {
        byte filterType = this.filterType;
        SpanInfo item = this.filterItem;
        int endIndex = item.endIndex;
        int startIndex = item.startIndex;
        int count = item.count;
        SearchFilterFragment2 fragment = this.filterFragment;
        ArrayList hideOrFavList = fragment.unusedItems;
        ArrayList levelIds = fragment.unusedGroups;
        ArrayList topicList = fragment.pendingIds;
        ArrayList subtopicList = fragment.topicIds;
        ArrayList checkedList = fragment.selectedIds;
        View chip = this.chipView;
        boolean wasSelected = chip.isSelected();
        ArrayList listData = null;
        // Only these four types are single-choice, and each maps to one tag string; for example,
        // type 9 uses man_woman.
        if (filterType == 1 || filterType == 2 || filterType == 8 || filterType == 9) {
            String tag = "";
            if (filterType != 1) {
                if (filterType != 2) {
                    if (filterType != 8) {
                        if (filterType == 9) {
                            tag = "man_woman";
                        }
                    } else {
                        tag = "formal_informal";
                    }
                } else {
                    tag = "hide";
                }
            } else {
                tag = "favourite";
            }
            // The tag finds whichever chip currently holds this type's selection. That can be this
            // same chip when it is being deselected.
            View oldSelectedView = (View) fragment.filterContainer.findViewWithTag(tag);
            if (oldSelectedView != null && oldSelectedView.isSelected()) {
                oldSelectedView.setSelected(false);
                // These two tags hold the old chip's own start and end drawable names, stored as
                // strings when that chip was chosen.
                String resOn1 = (String) oldSelectedView.getTag(R.id.resSearch);
                String resOn2 = (String) oldSelectedView.getTag(R.id.resSearch2);
                if (fragment.getActivity() != null && resOn1 != null && resOn2 != null && startIndex != -1 && endIndex != -1) {
                    ImageView oldIcon = oldSelectedView.findViewById(R.id.filter_secondary_item_icon);
                    if (oldIcon != null) {
                        Context ctx = fragment.getActivity();
                        // A selected chip shows its start drawable and a cleared chip its end
                        // drawable. So when a new chip takes over, the old one is set back to its
                        // stored end name. When this chip was itself selected, the start name is
                        // used instead.
                        if (!wasSelected) {
                            resOn1 = resOn2;
                        }
                        oldIcon.setImageResource(AppUtils.getDrawableId(ctx, resOn1));
                    }
                }
                // Clearing all three tags means findViewWithTag no longer returns this chip for
                // the type.
                oldSelectedView.setTag(null);
                oldSelectedView.setTag(R.id.resSearch, null);
                oldSelectedView.setTag(R.id.resSearch2, null);
            }
            // A chip being selected takes over the type tag and records its drawable names.
            // Deselecting leaves no chip holding the tag, so the next click finds nothing to
            // restore.
            if (!wasSelected) {
                chip.setTag(tag);
                chip.setTag(R.id.resSearch, String.valueOf(startIndex));
                chip.setTag(R.id.resSearch2, String.valueOf(endIndex));
            } else {
                chip.setTag(null);
                chip.setTag(R.id.resSearch, null);
                chip.setTag(R.id.resSearch2, null);
            }
        }
        // When either index is -1, or the fragment has no activity, the icon is left unchanged.
        if (fragment.getActivity() != null && startIndex != -1 && endIndex != -1) {
            int iconRes;
            if (!wasSelected) {
                iconRes = AppUtils.getDrawableId(fragment.getActivity(), String.valueOf(startIndex));
            } else {
                iconRes = AppUtils.getDrawableId(fragment.getActivity(), String.valueOf(endIndex));
            }
            this.iconView.setImageResource(iconRes);
        }
        // The toggle comes after all the tag and icon work, which depended on the state before the
        // click.
        chip.setSelected(!wasSelected);
        switch (filterType) {
            case 1:
                if (!wasSelected) {
                    // Single-choice types store the item's count as the saved id, or -1 when
                    // cleared, and post it as a one-element list. For example, clearing a type-1
                    // chip posts [-1].
                    fragment.savedLevelId = count;
                } else {
                    fragment.savedLevelId = -1;
                }
                listData = new ArrayList();
                listData.add(Integer.valueOf(fragment.savedLevelId));
                fragment.postSelection(listData, 1, filterType);
                break;
            case 2:
                if (!wasSelected) {
                    fragment.savedTopicId = count;
                } else {
                    fragment.savedTopicId = -1;
                }
                listData = new ArrayList();
                listData.add(Integer.valueOf(fragment.savedTopicId));
                fragment.postSelection(listData, 1, filterType);
                break;
            case 3:
                if (!wasSelected) {
                    hideOrFavList.add(Integer.valueOf(count));
                } else {
                    // The count is boxed, so remove(Object) drops that value rather than the
                    // element at that index. The same holds for the other list removals.
                    hideOrFavList.remove(Integer.valueOf(count));
                }
                fragment.postSelection(hideOrFavList, 1, filterType);
                break;
            case 4:
                if (!wasSelected) {
                    levelIds.add(Integer.valueOf(count));
                } else {
                    levelIds.remove(Integer.valueOf(count));
                }
                fragment.postSelection(levelIds, 1, filterType);
                break;
            case 5:
                if (!wasSelected) {
                    subtopicList.add(Integer.valueOf(count));
                    // When checkedList has any ids, postSelection gets mode 2 with an empty list.
                    // Otherwise it gets mode 1 with the subtopic list.
                    if (checkedList.isEmpty()) {
                        fragment.postSelection(subtopicList, 1, 5);
                    } else {
                        fragment.postSelection(new ArrayList(), 2, 5);
                    }
                    fragment.addTopicSection(true);
                } else {
                    subtopicList.remove(Integer.valueOf(count));
                    ArrayList singleSelection = new ArrayList();
                    singleSelection.add(Integer.valueOf(count));
                    BaseActivity activity = fragment.getActivity();
                    // Deselecting a type-5 item loads the items that loadSubtopics returns for its
                    // id alone. It then removes each of their counts from both the fragment's
                    // checkedIds and checkedList, so none stays checked.
                    ArrayList wordIds = SearchFilterFragment2.loadSubtopics(fragment.filterType, activity, singleSelection);
                    if (wordIds.size() > 0) {
                        int i = 0;
                        int size = wordIds.size();
                        while (i < size) {
                            SpanInfo topicItem = (SpanInfo) wordIds.get(i);
                            i++;
                            Integer topicId = topicItem.count;
                            fragment.checkedIds.remove(topicId);
                            checkedList.remove(topicId);
                        }
                    }
                    // The empty check is made after the removals, so clearing the last checked
                    // item switches the post back to mode 1.
                    if (checkedList.isEmpty()) {
                        fragment.postSelection(subtopicList, 1, 5);
                    } else {
                        fragment.postSelection(new ArrayList(), 2, 5);
                    }
                    fragment.addTopicSection(true);
                }
                break;
            case 6:
                if (!wasSelected) {
                    // Type 6 keeps the count in both checkedList and the fragment's checkedIds.
                    // Afterwards it reposts the type-5 state and then the checked ids themselves.
                    checkedList.add(Integer.valueOf(count));
                    fragment.checkedIds.add(Integer.valueOf(count));
                } else {
                    checkedList.remove(Integer.valueOf(count));
                    fragment.checkedIds.remove(Integer.valueOf(count));
                }
                if (checkedList.isEmpty()) {
                    fragment.postSelection(subtopicList, 1, 5);
                } else {
                    fragment.postSelection(new ArrayList(), 2, 5);
                }
                fragment.addTopicSection(false);
                fragment.postSelection(fragment.checkedIds, 1, filterType);
                break;
            case 7:
                if (!wasSelected) {
                    // Type 7 adds or removes the count in the fragment's pendingIds and posts the
                    // whole list.
                    topicList.add(Integer.valueOf(count));
                } else {
                    topicList.remove(Integer.valueOf(count));
                }
                fragment.postSelection(topicList, 1, filterType);
                break;
            case 8:
                if (!wasSelected) {
                    fragment.savedWordId = count;
                } else {
                    fragment.savedWordId = -1;
                }
                listData = new ArrayList();
                listData.add(Integer.valueOf(fragment.savedWordId));
                fragment.postSelection(listData, 1, filterType);
                break;
            case 9:
                if (!wasSelected) {
                    fragment.savedPosId = count;
                } else {
                    fragment.savedPosId = -1;
                }
                listData = new ArrayList();
                listData.add(Integer.valueOf(fragment.savedPosId));
                fragment.postSelection(listData, 1, filterType);
                break;
        }
    }
}
