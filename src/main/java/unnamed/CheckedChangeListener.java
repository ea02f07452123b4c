/*
 * Reacts to a checkbox change on four kinds of screen, with the kind byte given at construction
 * choosing which fragment the stored BaseFragment3 is cast to. On the hands-free and search
 * screens the change marks or unmarks every list entry, refreshes the list and its count, and
 * relabels the box. On the two password-rule screens it swaps the title, description and note
 * texts. The hands-free and search branches act only while the fragment's userToggled flag is set
 * and always clear it afterwards, so the owner has to raise that flag before each change it wants
 * applied.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final BaseFragment3 fragment;

    public CheckedChangeListener(BaseFragment3 baseFragment3, byte b) {
        this.kind = b;
        this.fragment = baseFragment3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        byte b = this.kind;
        BaseFragment3 baseFragment3 = this.fragment;
        // Kinds 0 to 3 are explicit; any other byte is treated as a SearchWordsFragment, and a
        // fragment of the wrong type for its kind throws ClassCastException at the cast.
        switch (b) {
            case 0:
                HandsFreeMainFragment handsFreeMainFragment = (HandsFreeMainFragment) baseFragment3;
                // A change that arrives while userToggled is false skips everything below and only
                // clears the flag again at the end of this case.
                if (handsFreeMainFragment.userToggled) {
                    // A null or empty group list skips the marking and the refresh, but the count
                    // update and relabel after this block still run.
                    if (handsFreeMainFragment.displayGroups != null && handsFreeMainFragment.displayGroups.size() > 0) {
                        Iterator it = handsFreeMainFragment.displayGroups.iterator();
                        while (it.hasNext()) {
                            CachedListing handsFreeTopicsAdapterObject = (CachedListing) it.next();
                            // position is written as 1 when checked and 0 when unchecked, for the
                            // group itself and for each of its queued items, so children always
                            // match their parent.
                            handsFreeTopicsAdapterObject.position = z ? 1 : 0;
                            if (handsFreeTopicsAdapterObject.queuedItems != null && handsFreeTopicsAdapterObject.queuedItems.size() > 0) {
                                Iterator it2 = handsFreeTopicsAdapterObject.queuedItems.iterator();
                                while (it2.hasNext()) {
                                    ((CachedListing) it2.next()).position = z ? 1 : 0;
                                }
                            }
                        }
                        // One full refresh after every entry is marked; it is skipped if the list
                        // has no adapter yet.
                        if (handsFreeMainFragment.recycleView.getAdapter() != null) {
                            handsFreeMainFragment.recycleView.getAdapter().notifyDataSetChanged();
                        }
                    }
                    handsFreeMainFragment.updateCounts();
                    // Unchecked shows h_f_s_a_s and checked shows h_f_d_a_s; the value from
                    // activityRef.get() is used without a null check, so it must still be a live
                    // Context here.
                    handsFreeMainFragment.checkBoxText.setText(!z ? ((Context) handsFreeMainFragment.activityRef.get()).getString(R.string.h_f_s_a_s) : ((Context) handsFreeMainFragment.activityRef.get()).getString(R.string.h_f_d_a_s));
                }
                handsFreeMainFragment.userToggled = false;
                return;
            case 1:
                PasswordRuleFragment passwordRuleFragment = (PasswordRuleFragment) baseFragment3;
                // A fragment no longer attached to an activity leaves all three texts unchanged.
                if (passwordRuleFragment.getActivity() != null) {
                    if (z) {
                        passwordRuleFragment.titleText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_5));
                        passwordRuleFragment.descriptionText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_6));
                        // noteText is rewritten only when layoutType is 11; any other layout keeps
                        // whatever the note already holds.
                        if (passwordRuleFragment.layoutType == 11) {
                            passwordRuleFragment.noteText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_8));
                            return;
                        }
                        return;
                    }
                    passwordRuleFragment.titleText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_4));
                    passwordRuleFragment.descriptionText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_7));
                    if (passwordRuleFragment.layoutType == 11) {
                        passwordRuleFragment.noteText.setText(passwordRuleFragment.getActivity().getString(R.string.pw11_tx_9));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PasswordRuleFragmentAlt passwordRuleFragmentAlt = (PasswordRuleFragmentAlt) baseFragment3;
                if (passwordRuleFragmentAlt.getActivity() != null) {
                    // Unlike kind 1, this variant rewrites noteText whatever the layout.
                    if (z) {
                        passwordRuleFragmentAlt.titleText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_5));
                        passwordRuleFragmentAlt.descriptionText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_6));
                        passwordRuleFragmentAlt.noteText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_8));
                        return;
                    }
                    passwordRuleFragmentAlt.titleText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_4));
                    passwordRuleFragmentAlt.descriptionText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_7));
                    passwordRuleFragmentAlt.noteText.setText(passwordRuleFragmentAlt.getActivity().getString(R.string.pw11_tx_9));
                    return;
                }
                return;
            case 3:
                SearchPhraseFragment searchPhraseFragment = (SearchPhraseFragment) baseFragment3;
                // Same userToggled gate as kind 0: the flag is cleared at the end whether or not
                // the work below ran.
                if (searchPhraseFragment.userToggled) {
                    SearchAdapter searchAdapter = searchPhraseFragment.adapter;
                    if (searchAdapter != null) {
                        ArrayList phrases = searchAdapter.items;
                        // Checked: selectedIds is emptied, or created if null, and refilled with
                        // the id of each Phrase in items; being a set, repeated ids count once, so
                        // two phrases sharing an id plus one other leave two entries.
                        if (z) {
                            // A null or empty items list skips the selection change and the
                            // refresh, so the shown count is not recomputed either.
                            if (phrases != null && phrases.size() > 0) {
                                HashSet hashSet = searchAdapter.selectedIds;
                                if (hashSet != null) {
                                    hashSet.clear();
                                } else {
                                    searchAdapter.selectedIds = new HashSet();
                                }
                                Iterator it3 = searchAdapter.items.iterator();
                                while (it3.hasNext()) {
                                    searchAdapter.selectedIds.add(((Phrase) it3.next()).id);
                                }
                                searchAdapter.notifyDataSetChanged();
                                searchAdapter.showPhraseCount();
                            }
                        } else if (phrases != null && phrases.size() > 0) {
                            HashSet hashSet1 = searchAdapter.selectedIds;
                            if (hashSet1 != null) {
                                hashSet1.clear();
                            } else {
                                searchAdapter.selectedIds = new HashSet();
                            }
                            searchAdapter.notifyDataSetChanged();
                            searchAdapter.showPhraseCount();
                        }
                    }
                    // Unchecked shows h_f_s_a_s and checked shows h_f_d_a_s, as on the hands-free
                    // screen; this label is set even when the adapter is null.
                    searchPhraseFragment.emptyLabel.setText(!z ? searchPhraseFragment.getString(R.string.h_f_s_a_s) : searchPhraseFragment.getString(R.string.h_f_d_a_s));
                }
                searchPhraseFragment.userToggled = false;
                return;
            default:
                // Mirrors kind 3 for word lists: the ids come from WordItem entries and the count
                // shown afterwards is the word count.
                SearchWordsFragment searchWordsFragment = (SearchWordsFragment) baseFragment3;
                if (searchWordsFragment.userToggled) {
                    SearchAdapter searchAdapter2 = searchWordsFragment.adapter;
                    if (searchAdapter2 != null) {
                        ArrayList cachedWordItems = searchAdapter2.items;
                        if (z) {
                            if (cachedWordItems != null && cachedWordItems.size() > 0) {
                                HashSet hashSet2 = searchAdapter2.selectedIds;
                                if (hashSet2 != null) {
                                    hashSet2.clear();
                                } else {
                                    searchAdapter2.selectedIds = new HashSet();
                                }
                                Iterator it4 = searchAdapter2.items.iterator();
                                while (it4.hasNext()) {
                                    searchAdapter2.selectedIds.add(((WordItem) it4.next()).id);
                                }
                                searchAdapter2.notifyDataSetChanged();
                                searchAdapter2.showWordCount();
                            }
                        } else if (cachedWordItems != null && cachedWordItems.size() > 0) {
                            HashSet hashSet3 = searchAdapter2.selectedIds;
                            if (hashSet3 != null) {
                                hashSet3.clear();
                            } else {
                                searchAdapter2.selectedIds = new HashSet();
                            }
                            searchAdapter2.notifyDataSetChanged();
                            searchAdapter2.showWordCount();
                        }
                    }
                    searchWordsFragment.emptyLabel.setText(!z ? searchWordsFragment.getString(R.string.h_f_s_a_s) : searchWordsFragment.getString(R.string.h_f_d_a_s));
                }
                searchWordsFragment.userToggled = false;
                return;
        }
    }
}
