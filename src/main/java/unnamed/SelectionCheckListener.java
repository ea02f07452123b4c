/*
 * Checkbox listener for a list of selectable game items, in two variants chosen by kind. Kind 0
 * flips the clicked item's selection, updates the owning fragment's counter text and saved id
 * list, and refuses to uncheck the last selected item. Any other kind flips the item and reports
 * it, with the new selected count, to a page listener. In both, the item changed is the one at the
 * holder's current adapter position, while its new value comes from the item captured at
 * construction.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final androidx.recyclerview.widget.c adapter;
    public final RecyclerView.ViewHolder holder;
    public final GameItem item;

    public SelectionCheckListener(androidx.recyclerview.widget.c adapter, RecyclerView.ViewHolder holder, GameItem item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                ToggleHolder toggleHolder = (ToggleHolder) this.holder;
                OptionAdapter optionAdapter = (OptionAdapter) this.adapter;
                ArrayList<GameItem> items = optionAdapter.items;
                // Counts the items selected before this change.
                int i = 0;
                Iterator iterator = items.iterator();
                while (true) {
                    int selectedCount;
                    while (iterator.hasNext()) {
                        GameItem gameItem = (GameItem) iterator.next();
                        if (gameItem.selected) {
                            ++i;
                        }
                    }
                    // Goes ahead when another item stays selected or the box is being checked.
                    // E.g. with two selected and one unchecked, i is 2 and the flip happens; with
                    // one selected and it unchecked, i is 1 and isChecked is false, so the box is
                    // checked again.
                    if (i > 1 || isChecked) {
                        GameItem clickedGameItem = (GameItem) items.get(toggleHolder.getBindingAdapterPosition());
                        // The new value is the opposite of the captured item's, written into the
                        // item at the holder's position.
                        clickedGameItem.selected = !this.item.selected;
                        if (optionAdapter.listener != null && ((ListenerHolder) optionAdapter.listener).listener != null) {
                            // Recounts after the flip, for the counter text.
                            selectedCount = 0;
                            for (int j = 0; j < items.size(); ++j) {
                                if (((GameItem) items.get(j)).selected) {
                                    ++selectedCount;
                                }
                            }
                            GameItem2 gameItem2 = (GameItem2) ((ListenerHolder) optionAdapter.listener).listener;
                            GameItem toggledItem = (GameItem) items.get(toggleHolder.getBindingAdapterPosition());
                            toggleHolder.getBindingAdapterPosition();
                            SelectionFragment selectionFragment = (SelectionFragment) ((SelectionCheckHolder) gameItem2.owner).fragment;
                            selectionFragment.selectionChanged = true;
                            // The counter view is optional; without it only the id list is
                            // updated.
                            if (((SelectionCheckHolder) gameItem2.owner).counterView != null) {
                                ((TextView) ((SelectionCheckHolder) gameItem2.owner).counterView).setText(
                                        selectionFragment.getActivity().getResources().getString(R.string.fa_cg_c, new Object[]{String.valueOf(selectedCount)}));
                            }

                            if (toggledItem.selected) {
                                selectionFragment.selectedIds.add(toggledItem.id);
                            } else if (selectionFragment.selectedIds.size() > 1) {
                                int index = 0;
                                while (true) {
                                    if (index >= selectionFragment.selectedIds.size()) {
                                        break;
                                    }
                                    if ((Integer) selectionFragment.selectedIds.get(index) == toggledItem.id) {
                                        selectionFragment.selectedIds.remove(index);
                                        break;
                                    }

                                    ++index;
                                }
                            }

                            // The whole id list is saved after every accepted change, even when
                            // nothing was removed.
                            AppPreferences.saveSelectedIds(selectionFragment.getActivity(), selectionFragment.selectedIds);
                        }
                    } else {
                        // at least one option has to stay selected
                        toggleHolder.checkBox.setChecked(true);
                    }
                    // The outer loop runs once; this break ends it.
                    break;
                }
                break;
            }

            // Other kinds enforce no minimum, so the last selected item can be unchecked; the
            // listener gets the toggled item and the count after the flip.
            default: {
                OptionAdapter optionAdapter = (OptionAdapter) this.adapter;
                ArrayList<GameItem> items = optionAdapter.items;
                PageHolder pageHolder = (PageHolder) this.holder;
                GameItem clickedGameItem = (GameItem) items.get(pageHolder.getBindingAdapterPosition());
                clickedGameItem.selected = !this.item.selected;
                if (optionAdapter.listener != null && ((ActionHandler) optionAdapter.listener).listener != null) {
                    int selectedCount = 0;

                    for (int j = 0; j < items.size(); ++j) {
                        if (((GameItem) items.get(j)).selected) {
                            ++selectedCount;
                        }
                    }

                    OnPageSelectedListener pageListener = (OnPageSelectedListener) ((ActionHandler) optionAdapter.listener).listener;
                    GameItem toggledItem = (GameItem) items.get(pageHolder.getBindingAdapterPosition());
                    pageHolder.getBindingAdapterPosition();
                    pageListener.onItemToggled(toggledItem, selectedCount);
                }
            }
        }
    }
}
