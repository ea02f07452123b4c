/*
 * Serves as one callback object for many listener roles: the byte kind fixed at construction and
 * the untyped target decide which role an instance plays, and each method casts target to the type
 * its role expects. Most methods drive an onboarding host fragment. Its page fragments hold such a
 * controller as their callback and call hideContent, navigateForward or navigateBack on it to move
 * between screens. Other roles supply pieces of a chips layout manager's layout, handle clicks for
 * several screens, report profile-install results, parse promo-code and mistake-report responses,
 * and react to paywall purchases. Calling a method on an instance whose target is of another type
 * fails with a ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetController implements Runnable, ViewCallback, Dismissable, SheetCallback, TextCallback, Toggleable, RecyclerLayoutProvider, TransitionListener2, PurchaseListener, Listener, ScrollSheetCallback, ClickListener3, ContentCallback
{
    /**
     * Selects the branch in the methods that test it (run, onBack, handleClick, onResume, onText);
     * methods that do not test it behave the same for every kind.
     */
    public final byte kind;
    /**
     * Owner or payload of this instance, cast to a different type in each method; it stays null
     * after the (byte, boolean) constructor until something assigns it.
     */
    public Object target;

    /**
     * Kind 26 starts with an empty HashSet as target; every other kind takes the
     * ExtraCroppingQuirk looked up from the current camera quirks.
     */
    public BottomSheetController(byte b1)
    {
        kind = b1;
        switch (b1)
        {
        case 26:
            target = new HashSet();
            // Returning here keeps the set from being overwritten by the quirk lookup below.
            return;
        }
        target = ((ExtraCroppingQuirk)CameraQuirks.current().get(ExtraCroppingQuirk.class));
    }

    /**
     * Leaves target null; the flag is not stored and only selects this overload.
     */
    public BottomSheetController(byte b1, boolean flag)
    {
        kind = b1;
    }

    /**
     * General form: obj becomes target unchanged under the given kind.
     */
    public BottomSheetController(Object obj, byte b1)
    {
        kind = b1;
        target = obj;
    }

    /**
     * Fixed kind 5, with the store wrapped in a new DownloadHandler as target.
     */
    public BottomSheetController(DelegatingBreakpointStore delegatingbreakpointstore)
    {
        kind = 5;
        target = new DownloadHandler(delegatingbreakpointstore);
    }

    /**
     * Returns the latest date on or before localdate that falls on weekday i, using DayOfWeek
     * numbering where 1 is Monday and 7 is Sunday.
     */
    public static LocalDate startOfWeek(LocalDate localdate, int i)
    {
        // Out-of-range days go to Preconditions.fail; if that call returns, the result is null.
        if (i < 1 || i > 7)
        {
            Preconditions.fail("referenceFirstDay must be between 1 and 7");
            return null;
        } else
        {
            DayOfWeek dayofweek = DayOfWeek.of(i);
            // The +7 keeps the left side non-negative before the modulo. For example, a Wednesday
            // (3) with i = 1 gives (3 - 1 + 7) % 7 = 2, so the Monday two days back. With i = 7 it
            // gives 3, the Sunday before. A date already on day i gives 0 and is returned
            // unchanged.
            return localdate.minusDays((localdate.getDayOfWeek().getValue() - dayofweek.getValue() + 7) % 7);
        }
    }

    private void doNothing()
    {
    }

    /**
     * Fades the speech container in only when the loading layout is visible and both text views
     * are bound; otherwise nothing changes, including pendingAnimation.
     */
    public final void animateOnboardingIn(boolean flag)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.beeLayout != null && onboardingfragment.beeLayout.getVisibility() == View.VISIBLE && onboardingfragment.beeTextContainer != null && onboardingfragment.beeText != null)
        {
            // Start delay and duration come from integer resources; the UiTask end action receives
            // the same flag once the fade finishes.
            onboardingfragment.beeTextContainer.animate().alpha(1.0F).setStartDelay(onboardingfragment.getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(onboardingfragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new UiTask((byte)3, this, flag));
            // With the flag set and a hint present, the hint text starts a new delayed animation.
            // In every other case the pending mark is cleared, so no animation is awaited.
            if (flag && onboardingfragment.beeText.getHint() != null)
            {
                startDelayedAnimation(onboardingfragment.beeText.getHint().toString(), false);
            } else
            {
                onboardingfragment.pendingAnimation = false;
            }
        }
    }

    /**
     * The current progress is read before starting, so the listener moves from that value to i
     * over 350 ms. With no progress bar nothing runs.
     */
    // Kind 29: the back key on the tools tab (ReviewFragment) goes back to the learn tab.
    @Override
    public final void run()
    {
        // Kind 2 is the profile's sign-out dialog's confirm button (ActionHandler4 kind 0).
        if (kind == 2)
        {
            // Clears the host activity's credential state through the profile fragment held inside
            // the ActionHandler4 target.
            disableBackNavigation();
        }
        // For other kinds run does nothing. Kind 29 needs the review fragment attached to that
        // activity class, so a detached fragment, whose activity is null, is skipped.
        if (kind == 29 && ((ReviewFragment) target).getActivity() instanceof com.norvotix.activities.MainActivity)
        {
            ((com.norvotix.activities.MainActivity) ((ReviewFragment) target).getActivity()).showLearnMenu();
        }
    }

    /**
     * Only the bar's progress at call time is captured. The animator itself yields a 0 to 1
     * fraction that starts slow and ends fast because of the accelerate interpolator, and
     * ProgressUpdateListener maps it onto the range.
     */
    public final void animateProgress(int i)
    {
        ProgressBar progressbar = ((OnBoardingFragment)target).headerProgress;
        if (progressbar != null)
        {
            int progress = progressbar.getProgress();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(350L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new ProgressUpdateListener(this, progress, i));
            animator.start();
        }
    }

    /**
     * target must be an ActionHandler4 whose own target is the ProfileFragment. When attached, the
     * host activity must be a BaseAuthActivity for the cast to hold, and clearCredentialState
     * always receives false.
     */
    public final void disableBackNavigation()
    {
        BaseFragment fragment = (ProfileFragment)((ActionHandler4)target).target;
        if (fragment.getActivity() != null)
        {
            ((BaseAuthActivity)fragment.getActivity()).clearCredentialState(false);
        }
    }

    @Override
    public final int getDecoratedEnd(View view)
    {
        return androidx.recyclerview.widget.e.B(view);
    }

    @Override
    public final int getPaddingEnd()
    {
        return androidx.recyclerview.widget.e.B(((ChipsLayoutManager)target).q.bottomView);
    }

    @Override
    public final int getPaddingStart()
    {
        ChipsLayoutManager chipslayoutmanager = (ChipsLayoutManager)target;
        return chipslayoutmanager.p - chipslayoutmanager.J();
    }

    @Override
    public final int getPositionForView(View view)
    {
        return androidx.recyclerview.widget.e.H(view);
    }

    @Override
    public final int getChildCount()
    {
        return androidx.recyclerview.widget.e.H(((ChipsLayoutManager)target).q.topView);
    }

    @Override
    public final int getItemCount()
    {
        return ((ChipsLayoutManager)target).M();
    }

    /**
     * Each call builds a fresh BoundsHelper of kind 1 bound to the manager; nothing is cached
     * between calls.
     */
    @Override
    public final BoundsHelper getLayoutState()
    {
        return new BoundsHelper((ChipsLayoutManager)target, (byte)1);
    }

    /**
     * Kind 1 info is returned only when both n and p of the manager are zero; any non-zero value
     * selects kind 2.
     */
    public final ViewHolderInfo getViewHolder()
    {
        if (((ChipsLayoutManager)target).n == 0 && ((ChipsLayoutManager)target).p == 0)
        {
            return new ViewHolderInfo((byte)1);
        } else
        {
            return new ViewHolderInfo((byte)2);
        }
    }

    @Override
    public final AlignmentBase getPresenter()
    {
        ChipsLayoutManager chipslayoutmanager = (ChipsLayoutManager)target;
        AlignmentDecoration alignmentdecoration = new AlignmentDecoration(chipslayoutmanager, chipslayoutmanager.q, (byte)1);
        // The helper is attached after construction, so the returned decoration already holds a
        // LayoutManagerHolder of kind 0 for the same manager.
        alignmentdecoration.helper = new LayoutManagerHolder(chipslayoutmanager, (byte)0);
        return alignmentdecoration;
    }

    @Override
    public final ChipsScrollingController getScrollListener()
    {
        ChipsLayoutManager chipslayoutmanager = (ChipsLayoutManager)target;
        ChipsScrollerHelper chipsscrollerhelper = new ChipsScrollerHelper(chipslayoutmanager, chipslayoutmanager.J, chipslayoutmanager, (byte)1);
        // layoutManager is assigned after construction, although the same manager was also passed
        // to the constructor.
        chipsscrollerhelper.layoutManager = chipslayoutmanager;
        return chipsscrollerhelper;
    }

    /**
     * Builds a fresh LayouterBuilder on each call. It combines the manager's current direction,
     * gravity settings, row limit and finish rule with the caller's view-holder info and layout
     * criteria.
     */
    @Override
    public final TransitionSpec createTransition(ItemHolder viewholderinfo, StreamProvider layoutcriteria)
    {
        ChipsLayoutManager chipslayoutmanager = (ChipsLayoutManager)target;
        OrientationStrategy strategy;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL; any other value, including LTR's 0, takes the
        // left-to-right strategy.
        if (chipslayoutmanager.getLayoutDirection() == 1)
        {
            strategy = new RtlOrientationStrategy((byte)17);
        } else
        {
            strategy = new LtrOrientationStrategy((byte)14);
        }
        // Breaker, placer factory and criteria factory all come from the chosen strategy, so a
        // direction change swaps all three together.
        RowBreaker breaker = strategy.createBreaker(chipslayoutmanager);
        RowGravityStrategy rowstrategy = chipslayoutmanager.B;
        ChildGravityResolver resolver = chipslayoutmanager.x;
        Integer option = chipslayoutmanager.maxViewsInRow;
        PlacerFactory placerfactory = strategy.placerFactory();
        LayoutParamsConfig config = new LayoutParamsConfig(rowstrategy, resolver, option, placerfactory);
        ClickAndTouchHandler modifiers = new ClickAndTouchHandler((byte)7);
        SparseArray array = new SparseArray();
        modifiers.target = array;
        // CENTER and CENTER_VERTICAL share one modifier instance, so both gravities place items
        // the same way.
        GravityModifier center = new GravityModifier((byte)2);
        GravityModifier top = new GravityModifier((byte)5);
        GravityModifier bottom = new GravityModifier((byte)0);
        // keyed by Gravity.TOP, BOTTOM, CENTER and CENTER_VERTICAL
        array.put(48, top);
        array.put(80, bottom);
        array.put(17, center);
        array.put(16, center);
        FinishCriteria criteria = strategy.criteriaFactory().create(chipslayoutmanager.z);
        return new LayouterBuilder(chipslayoutmanager, breaker, config, viewholderinfo, layoutcriteria, modifiers, criteria);
    }

    /**
     * target must be the host OnBoardingFragment; page fragments reach this through their callback
     * field.
     */
    public final void hideContent()
    {
        ((OnBoardingFragment)target).goBack();
    }

    /**
     * Each kind names the page fragment held as target, and every branch forwards to that page's
     * callback, so the host ends up in goBack. Any kind other than 15 or 16 is assumed to hold an
     * OnboardingType3Fragment5.
     */
    public final void onBack()
    {
        switch (kind)
        {
        case 15:
            ((OnboardingType3Fragment6)target).callback.hideContent();
            return;

        case 16:
            ((OnboardingType3Fragment3)target).callback.hideContent();
            return;

        default:
            ((OnboardingType3Fragment5)target).callback.hideContent();
            return;
        }
    }

    /**
     * Clears the pending flag of the BuyShieldsDialog target and does nothing else.
     */
    public final void onClick(View view)
    {
        ((BuyShieldsDialog)target).setPending(false);
    }

    /**
     * Every branch returns false whatever it did. Kinds without a case, including unknown ones,
     * expect a SwitchCompat target and toggle it.
     */
    public final boolean handleClick(View view)
    {
        switch (kind)
        {
        case 3:
        {
            BeginnerScreen beginnerscreen = (BeginnerScreen)target;
            // A loaded, idle screen exits. While it is still loading or busy, the placement result
            // screen replaces the main content instead, provided the fragment is attached.
            if (beginnerscreen.loaded && !beginnerscreen.busy)
            {
                beginnerscreen.exit();
            } else if (beginnerscreen.getActivity() != null)
            {
                AppFragmentManager fragmentmanager = beginnerscreen.getActivity().getSupportFragmentManager();
                AppFragmentTransaction fragmenttransaction = new AppFragmentTransaction(fragmentmanager);
                fragmenttransaction.setCustomAnimations(AppUtils.getBackAnimation(beginnerscreen.getContext()), AppUtils.getCloseAnimation(beginnerscreen.getContext()), 0, 0);
                Bundle bundle = new Bundle();
                // The screen's splash flag reaches the new fragment through its arguments.
                bundle.putBoolean("splash", beginnerscreen.splash);
                PlacementTestResultFragment placementbeginnerfragment = new PlacementTestResultFragment();
                placementbeginnerfragment.setArguments(bundle);
                fragmenttransaction.replace(R.id.mainContentFragments, placementbeginnerfragment, "placement_beginner_fragment_tag");
                // Allowing state loss lets the replacement commit even after the activity has
                // saved its state.
                fragmenttransaction.commitAllowingStateLoss(false);
            }
            return false;
        }

        case 10:
        {
            RestorePurchaseFragment restorepurchasefragment = (RestorePurchaseFragment)target;
            // Restore reuses the request already stored on the fragment.
            restorepurchasefragment.restorePurchases(restorepurchasefragment.restoreRequest);
            return false;
        }

        case 13:
        {
            RulesListenFindFragment ruleslistenfindfragment = (RulesListenFindFragment)target;
            ruleslistenfindfragment.resetPlayback();
            // Playback is reset even when nothing is replayed; an index at or past the end of
            // soundWordIds skips the replay.
            if (ruleslistenfindfragment.currentIndex < ruleslistenfindfragment.soundWordIds.size())
            {
                ruleslistenfindfragment.playWord(((IntPair)ruleslistenfindfragment.soundWordIds.get(ruleslistenfindfragment.currentIndex)).first, true);
            }
            return false;
        }

        case 18:
        {
            OnboardingSignInFragment3 signinfragment = (OnboardingSignInFragment3)target;
            AppUtils.hideKeyboard(signinfragment.getActivity(), signinfragment.emailField);
            BottomSheetController controller = signinfragment.callback;
            if (controller != null)
            {
                controller.hideContent();
            }
            return false;
        }

        case 21:
        {
            HighlightController highlightcontroller = (HighlightController)target;
            SearchResultViewHolder searchresultviewholder = (SearchResultViewHolder)highlightcontroller.holder;
            SearchAdapter searchadapter = (SearchAdapter)highlightcontroller.state;
            HashSet hashset = searchadapter.selectedIds;
            Phrase phrase = (Phrase)highlightcontroller.data;
            // Whether the phrase id is already in selectedIds decides the toggle. If present, it
            // is removed, the icon is swapped and refreshParents runs; if absent, it is added, the
            // icon is swapped and addLesson runs. Both calls take 3 as their first argument.
            if (hashset.contains(phrase.id))
            {
                searchadapter.selectedIds.remove(phrase.id);
                searchresultviewholder.favouriteImageTop.setImageResource(2131232135);
                searchadapter.viewState.refreshParents(3, phrase.id);
            } else
            {
                searchadapter.selectedIds.add(phrase.id);
                searchresultviewholder.favouriteImageTop.setImageResource(2131232136);
                searchadapter.viewState.addLesson(3, phrase.id);
            }
            return false;
        }

        case 22:
        {
            ReferFragment referralfragment = (ReferFragment)target;
            if (referralfragment.getActivity() != null)
            {
                // An active host shares an invite link built from the signed-in user's uid;
                // otherwise a plain-text share chooser is offered.
                if (AppUtils.isHostActive(referralfragment.getActivity()))
                {
                    (new ReferralManager()).openInviteLink(referralfragment.getActivity(), AppUtils.getUserUid(referralfragment.getActivity(), ((BaseAuthActivity)referralfragment.getActivity()).getSignedInUser()));
                    if (referralfragment.getActivity() instanceof BaseAuthActivity)
                    {
                        ((BaseAuthActivity)referralfragment.getActivity()).logShare("Share and Earn");
                    }
                } else
                {
                    String packageName = referralfragment.getActivity().getPackageName();
                    try
                    {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        String subject = referralfragment.getActivity().getResources().getString(R.string.share_app_title);
                        Resources resources = referralfragment.getActivity().getResources();
                        // The message embeds the store listing address for this app's own package
                        // name.
                        String message = resources.getString(R.string.share_app_message, "https://play.google.com/store/apps/details?id=" + packageName);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", message);
                        referralfragment.startActivity(Intent.createChooser(intent, referralfragment.getActivity().getResources().getString(R.string.more_menu_item_share)));
                    }
                    catch (Exception exception)
                    {
                        // sharing is best effort
                    }
                    // The share is logged even when building or starting the chooser threw.
                    if (referralfragment.getActivity() instanceof BaseAuthActivity)
                    {
                        ((BaseAuthActivity)referralfragment.getActivity()).logShare("Share App");
                    }
                }
            }
            return false;
        }

        case 24:
        {
            HostFragment actionfragment = (HostFragment)target;
            // Delegates the fragment swap to AppUtils with the fragment's activity, which is null
            // when the fragment is detached.
            AppUtils.replaceFragmentSafely(actionfragment.getActivity(), actionfragment);
            return false;
        }

        default:
            ((SwitchCompat)target).toggle();
            return false;
        }
    }

    public final void onDetach()
    {
    }

    /**
     * Passes the repaired streak count to screen 42 of the streak-completed host. The
     * ActionHandler4 target must wrap a StreakRepairDialog whose host is a
     * StreakCompletedFragment.
     */
    public final void onDismiss()
    {
        Bundle bundle = new Bundle();
        StreakRepairDialog streakrepairdialog = (StreakRepairDialog)((ActionHandler4)target).target;
        bundle.putInt("RepairedStreakCount", ((StreakCompletedFragment)streakrepairdialog.host).repairedStreakCount);
        ((StreakCompletedFragment)streakrepairdialog.host).launchScreen(42, bundle);
    }

    /**
     * Maps the profile installer's result code to its constant name for logging; codes without a
     * case get no name.
     */
    public final void onInstallResult(int i, Serializable serializable)
    {
        String s = "";
        switch (i)
        {
        default:
            break;

        case 1:
            s = "RESULT_INSTALL_SUCCESS";
            break;

        case 2:
            s = "RESULT_ALREADY_INSTALLED";
            break;

        case 3:
            s = "RESULT_UNSUPPORTED_ART_VERSION";
            break;

        case 4:
            s = "RESULT_NOT_WRITABLE";
            break;

        case 5:
            s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;

        case 6:
            s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;

        case 7:
            s = "RESULT_IO_EXCEPTION";
            break;

        case 8:
            s = "RESULT_PARSE_EXCEPTION";
            break;

        case 10:
            s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;

        case 11:
            s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
        }
        // Only codes 6, 7 and 8 carry an exception, so only for them is the payload cast to
        // Throwable and logged as an error. Every code, named or not, then reaches setResultCode.
        if (i == 6 || i == 7 || i == 8)
        {
            Log.e("ProfileInstaller", s, ((Throwable) (serializable)));
        }
        ((ProfileInstallReceiver)target).setResultCode(i);
    }

    /**
     * Returns true as soon as any active fragment carries a favourites tag, even if neither lookup
     * below finds a matching fragment. Returns false when the list is empty or no tag matches.
     */
    public final boolean openFavoriteFragment()
    {
        ReviewFragment reviewfragment = (ReviewFragment)target;
        List list = reviewfragment.fragmentManager.fragmentStore.getActiveFragments();
        if (!list.isEmpty())
        {
            // Reversing makes the loop meet the end of the active list first, so the last-listed
            // favourites fragment wins.
            Collections.reverse(list);
            Iterator iterator = list.iterator();
            int i;
            while (true)
            {
                if (!iterator.hasNext())
                {
                    i = -1;
                    break;
                }
                BaseFragment fragment = (BaseFragment)iterator.next();
                // Null fragments, untagged ones and tags with neither prefix are skipped.
                if (fragment == null || fragment.getTag() == null || !fragment.getTag().contains("fav_fragment_") && !fragment.getTag().contains("fav_group_fragment_"))
                {
                    continue;
                }
                String s;
                if (fragment.getTag().contains("fav_fragment_"))
                {
                    s = fragment.getTag().replace("fav_fragment_", "");
                } else
                {
                    s = fragment.getTag().replace("fav_group_fragment_", "");
                }
                // Removing the prefix leaves the number: tag fav_group_fragment_12 gives 12, and a
                // bare prefix gives 0. A non-numeric remainder makes Integer.parseInt throw
                // NumberFormatException.
                if (!s.isEmpty())
                {
                    i = Integer.parseInt(s);
                } else
                {
                    i = 0;
                }
                break;
            }
            // -1 means no tagged fragment was found. Whichever prefix matched, the group tag with
            // that number is tried before the item tag.
            if (i != -1)
            {
                BaseFragment groupfragment = reviewfragment.fragmentManager.findFragmentByTag("fav_group_fragment_" + i);
                if (groupfragment instanceof FavoriteGroupFragment)
                {
                    FavoriteGroupFragment favoritegroupfragment = (FavoriteGroupFragment)groupfragment;
                    int current = favoritegroupfragment.currentFragment;
                    Context context = favoritegroupfragment.context;
                    // Index 1 asks for confirmation through a dialog whose answer goes to
                    // MultiActionHandler2 kind 7. Any other index opens the group's fragment
                    // directly, which requires the stored context to be a BaseActivity.
                    if (current == 1)
                    {
                        AlertDialogBuilder alertdialogbuilder = new AlertDialogBuilder(context);
                        Resources resources = favoritegroupfragment.context.getResources();
                        alertdialogbuilder.setup(resources.getString(R.string.fa_di_ac_ti), resources.getString(R.string.fa_di_ac_mg), resources.getString(R.string.fa_di_ac_ye), resources.getString(R.string.fa_di_ac_no), false);
                        alertdialogbuilder.setListener(new MultiActionHandler2(favoritegroupfragment, (byte)7));
                        return true;
                    }
                    favoritegroupfragment.openGroupFragment((BaseActivity)context, current);
                    return true;
                }
                BaseFragment itemfragment = reviewfragment.fragmentManager.findFragmentByTag("fav_fragment_" + i);
                if (itemfragment instanceof FavoriteBaseFragment)
                {
                    ((FavoriteBaseFragment)itemfragment).bindContent();
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the top coordinate of the anchor rectangle, not a position in a list.
     */
    @Override
    public final int findIndexOf(AnchorState anchorstate)
    {
        return anchorstate.anchorRect.top;
    }

    /**
     * Restores the header icon's image and sets its horizontal scale back to 1, whatever scale was
     * applied before.
     */
    public final void resetIcon()
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        ImageView icon = onboardingfragment.headerIcon;
        if (icon != null)
        {
            icon.setImageResource(2131230871);
            onboardingfragment.headerIcon.setScaleX(1.0F);
        }
    }

    /**
     * Enabled buttons get 2 dp of elevation converted to pixels and the normal colours; disabled
     * ones lie flat with the disabled colours. The card is updated only when footerCard is bound
     * and the fragment is attached.
     */
    public final void setButtonEnabled(boolean flag)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.footerCard != null && onboardingfragment.getActivity() != null)
        {
            onboardingfragment.footerButton.setEnabled(flag);
            float f;
            if (flag)
            {
                f = AppUtils.dpToPx(2.0F);
            } else
            {
                f = 0.0F;
            }
            onboardingfragment.footerCard.setCardElevation(f);
            onboardingfragment.footerCard.setCardBackgroundColor(onboardingfragment.getActivity().getColor(flag ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
        }
        TextView buttontext = onboardingfragment.footerButtonText;
        // The text colour is set independently of the card block, so it still updates when
        // footerCard is not bound.
        if (buttontext != null && onboardingfragment.getActivity() != null)
        {
            buttontext.setTextColor(onboardingfragment.getActivity().getColor(flag ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    public final void setButtonText(String s)
    {
        TextView buttontext = ((OnBoardingFragment)target).footerButtonText;
        if (buttontext != null)
        {
            buttontext.setText(s);
        }
    }

    /**
     * Each visibility setter converts the code with OnBoardingFragment.convertVisibility and
     * applies it only when its view is bound, so calls made before the views exist are ignored.
     */
    public final void setCardVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.footerButton != null)
        {
            onboardingfragment.footerButton.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    /**
     * Only true does anything: it opens a dialog on the report-rules fragment held as the
     * TaggedHolder's secondary and routes that dialog's callbacks back to this controller.
     */
    @Override
    public final void setEnabled(boolean flag)
    {
        if (flag)
        {
            DialogController dialogcontroller = new DialogController((byte)0);
            dialogcontroller.open(((ReportRulesFragment)((TaggedHolder)target).secondary).getContext());
            ClickAndTouchHandler clickandtouchhandler = new ClickAndTouchHandler(this, (byte)4);
            // A dispatcher is created and stored in extra only when the dialog has none; an
            // existing one is reused and just gets the new target. This runs after open, so the
            // handler is attached to an already opened dialog.
            CallbackDispatcher callbackdispatcher = (CallbackDispatcher)dialogcontroller.extra;
            if (callbackdispatcher == null)
            {
                callbackdispatcher = new CallbackDispatcher((byte)0);
                dialogcontroller.extra = callbackdispatcher;
            }
            callbackdispatcher.target = clickandtouchhandler;
        }
    }

    public final void setHeaderVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.headerView != null)
        {
            onboardingfragment.headerView.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    public final void setHint(String s)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        // The helper is switched off before the text is replaced.
        onboardingfragment.animHelper.active = false;
        if (onboardingfragment.beeTextContainer != null && onboardingfragment.beeText != null)
        {
            // The posted runnable runs after the lines below. It therefore starts from empty text,
            // a fully transparent hint colour (0) and an invisible container.
            onboardingfragment.beeTextContainer.post(new DispatchRunnable5(this, s, (byte)9));
            onboardingfragment.beeText.setText("");
            onboardingfragment.beeText.setHintTextColor(0);
            onboardingfragment.beeTextContainer.setAlpha(0.0F);
        }
    }

    public final void setIconVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.headerIcon != null)
        {
            onboardingfragment.headerIcon.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    public final void setLoadingVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.beeLayout != null)
        {
            onboardingfragment.beeLayout.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    public final void setSecondaryVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.footerView != null)
        {
            onboardingfragment.footerView.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    public final void setSpinnerVisibility(int i)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.headerProgress != null)
        {
            onboardingfragment.headerProgress.setVisibility(OnBoardingFragment.convertVisibility(i));
        }
    }

    /**
     * Same reset order as setHint, but the posted TaskRunnable4 carries both strings.
     */
    public final void showResultMessage(String s, String s1)
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        onboardingfragment.animHelper.active = false;
        if (onboardingfragment.beeTextContainer != null && onboardingfragment.beeText != null)
        {
            onboardingfragment.beeTextContainer.post(new TaskRunnable4(this, s, s1, (byte)0));
            onboardingfragment.beeText.setText("");
            onboardingfragment.beeText.setHintTextColor(0);
            onboardingfragment.beeTextContainer.setAlpha(0.0F);
        }
    }

    /**
     * pendingAnimation is true exactly when the computed delay is positive, and only then is
     * ActionTask2 kind 27 posted. A delay of 0 or less clears the flag and schedules nothing.
     */
    public final void startDelayedAnimation(String s, boolean flag)
    {
        boolean flag1 = false;
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        int i = AppUtils.getOnboardingDelay(onboardingfragment.getActivity(), s, flag);
        if (i > 0)
        {
            flag1 = true;
        }
        onboardingfragment.pendingAnimation = flag1;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        if (i > 0)
        {
            (new Handler()).postDelayed(new ActionTask2(this, (byte)27), i);
        }
    }

    /**
     * Resets the shared OnboardingIterations state, obtains it again, then launches the review
     * game activity for a result. Nothing happens while the fragment is detached.
     */
    public final void startGameActivity()
    {
        OnBoardingFragment onboardingfragment = (OnBoardingFragment)target;
        if (onboardingfragment.getActivity() != null)
        {
            // This instance is kept so its progress can be zeroed after the static fields are
            // cleared.
            OnboardingIterations onboardingiterations = OnboardingIterations.getInstance(onboardingfragment.getContext());
            Context context = onboardingfragment.getContext();
            // reset the shared iteration state before the review game starts
            if (OnboardingIterations.instance != null && OnboardingIterations.iterations != null)
            {
                OnboardingIterations.iterations.clear();
                OnboardingIterations.iterations = null;
            }
            // Counters and the instance are reset even when the list was already null.
            OnboardingIterations.currentIndex = 0;
            OnboardingIterations.instance = null;
            OnboardingIterations.completedCount = 0;
            OnboardingIterations.totalCount = 0;
            onboardingiterations.progress = 0.0F;
            // Called again after the reset; its return value is not kept.
            OnboardingIterations.getInstance(context);
            Intent intent = new Intent(onboardingfragment.getActivity(), wpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("reviewAppID", 2);
            bundle.putInt("gameTypeFlag", 14);
            bundle.putInt("TopicID", 666);
            intent.putExtras(bundle);
            // The result comes back to this fragment under request code 666, the same value passed
            // as TopicID.
            onboardingfragment.startActivityForResult(intent, 666);
            // From Tiramisu on, the three-argument overload also passes the app background colour
            // for the transition; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                onboardingfragment.getActivity().overridePendingTransition(AppUtils.getBackAnimation(onboardingfragment.getContext()), AppUtils.getCloseAnimation(onboardingfragment.getContext()), onboardingfragment.getActivity().getColor(R.color.app_background));
            } else
            {
                onboardingfragment.getActivity().overridePendingTransition(AppUtils.getBackAnimation(onboardingfragment.getContext()), AppUtils.getCloseAnimation(onboardingfragment.getContext()));
            }
        }
    }

    /** The page's choice that the footer button applies (OnboardingDailyGoalFragment's goal), or null. */
    public OnboardingApplyListener onboardingApplyListener;

    public final void setOnboardingApplyListener(OnboardingApplyListener listener)
    {
        onboardingApplyListener = listener;
    }

    /** Applies the page's choice, if it has one, as the user goes on. */
    public final void applyOnboardingChoice()
    {
        if (onboardingApplyListener != null)
        {
            onboardingApplyListener.apply(true);
        }
    }

    /**
     * Shows screen i on the host; showScreen gets true going forward and false from navigateBack.
     */
    public final void navigateForward(int i)
    {
        ((OnBoardingFragment)target).showScreen(i, true);
    }

    public final void navigateBack(int i)
    {
        ((OnBoardingFragment)target).showScreen(i, false);
    }

    /**
     * Kind 15 decides whether games are skipped, logs that choice and slides the page out. Kind 16
     * does nothing, and any other kind sends the host to screen 7.
     */
    public final void onResume()
    {
        switch (kind)
        {
        case 15:
        {
            OnboardingType3Fragment6 fragment = (OnboardingType3Fragment6)target;
            BaseActivity baseactivity = fragment.getActivity();
            int i = AppUtils.getCurrentCourseCode(baseactivity);
            // Skipping games is the default; course 77 keeps it without consulting remote config.
            boolean flag = true;
            if (i != 77)
            {
                String s = AppPreferences.getRemoteConfigJson(baseactivity, "Onboarding");
                if (s != null)
                {
                    try
                    {
                        JSONObject jsonobject = new JSONObject(s);
                        if (!jsonobject.isNull("skipgames"))
                        {
                            // A present skipgames value overrides the default; a null config, or a
                            // missing or null key, leaves it true.
                            flag = jsonobject.getBoolean("skipgames");
                        }
                    }
                    catch (Exception exception)
                    {
                        // a malformed config keeps the default
                    }
                }
            }
            // The skip event and screen view are logged only when skipping and the activity is a
            // BaseAuthActivity.
            if (flag && fragment.getActivity() instanceof BaseAuthActivity)
            {
                BaseAuthActivity baseauthactivity = (BaseAuthActivity)fragment.getActivity();
                baseauthactivity.ensureAnalytics();
                baseauthactivity.analytics.logEvent("onb_type3_skip_games", null);
                Analytics.logScreen("screen_name", "screen_onb_type3_where_start_reply", FirebaseAnalytics.getInstance(baseauthactivity), "screen_view");
            }
            View view = fragment.getView();
            if (view != null)
            {
                // The page slides left by its full width, and UiTask kind 4 receives the skip
                // decision when the slide ends. A page without a view gets neither the slide nor
                // the end action.
                view.animate().translationX(-view.getWidth()).setDuration(fragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new UiTask((byte)4, this, flag)).start();
            }
            return;
        }

        case 16:
            break;

        default:
            ((OnboardingType3Fragment5)target).callback.navigateBack(7);
            break;
        }
    }

    /**
     * Starts a review-flow request; its outcome is handled by TaskCompletionListener kind 6 with
     * the fragment and manager.
     */
    @Override
    public final void notifyEvent()
    {
        OnboardingFragment3 onboardingfragment3 = (OnboardingFragment3)target;
        if (onboardingfragment3.getActivity() != null)
        {
            ReviewManager objectdescriber = ReviewManagerFactory.create(onboardingfragment3.getActivity());
            objectdescriber.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(onboardingfragment3, objectdescriber, (byte)6));
        }
    }

    /**
     * Kind 6 handles a promo-code response and every other kind a mistake-report page. Both stop
     * early when the weakly held context has been collected.
     */
    @Override
    public final void onText(String s)
    {
        switch (kind)
        {
        case 6:
        {
            TaskCompletionHandler2 handler = (TaskCompletionHandler2)target;
            Reference reference = (WeakReference)handler.context;
            if (reference.get() != null)
            {
                ((StateHolder3)handler.extra).dismissDialog();
                // This is a plain substring test: any response containing success counts as
                // success, even if it also contains error.
                boolean success = s.contains("success");
                TaggedHolder holder = ((MediaFragment)handler.source).dialogHolder;
                if (success)
                {
                    if (holder != null)
                    {
                        Toggleable toggleable = (Toggleable)holder.primary;
                        if (toggleable != null)
                        {
                            toggleable.setEnabled(true);
                        }
                    }
                } else
                {
                    if (holder != null)
                    {
                        Toggleable toggleable = (Toggleable)holder.primary;
                        if (toggleable != null)
                        {
                            toggleable.setEnabled(false);
                        }
                    }
                    // A body containing error is parsed for its error field, so
                    // {"error":"expired"} shows expired. Invalid JSON or a missing field shows the
                    // JSONException message instead. Other failures show the generic
                    // unexpected-error string.
                    if (s.contains("error"))
                    {
                        try
                        {
                            JSONObject jsonobject = new JSONObject(s);
                            AppUtils.showWrongDialog((Context)reference.get(), jsonobject.getString("error"));
                        }
                        catch (JSONException jsonexception)
                        {
                            AppUtils.showWrongDialog((Context)reference.get(), jsonexception.getMessage());
                        }
                    } else if (reference.get() != null)
                    {
                        AppUtils.showWrongDialog((Context)reference.get(), ((Context)reference.get()).getResources().getString(R.string.promo_code_result_unexpected_error_code));
                    }
                }
            }
            return;
        }

        default:
        {
            MistakeReportListener listener = (MistakeReportListener)target;
            Reference reference = listener.contextRef;
            Context context = listener.context;
            MultiActionHandler owner = listener.owner;
            if (reference.get() != null)
            {
                // A null response is reported like malformed JSON, as page 1 without data.
                if (s != null)
                {
                    try
                    {
                        JSONObject jsonobject = new JSONObject(s);
                        // These getInt calls act as checks. A missing or non-numeric size, page or
                        // count throws JSONException and sends the flow to the catch below.
                        jsonobject.getInt("size");
                        jsonobject.getInt("page");
                        jsonobject.getInt("count");
                        if (!jsonobject.isNull("mistakes"))
                        {
                            // The raw mistakes text is cached with the listener's own page number,
                            // not the page read from the response.
                            MultiActionHandler.saveReportPage(listener.context, listener.courseId, listener.nativeId, jsonobject.getInt("count"), listener.page, jsonobject.getString("mistakes"));
                            JSONArray jsonarray = jsonobject.getJSONArray("mistakes");
                            SqliteSchemaHelper helper = (SqliteSchemaHelper)owner.target;
                            if (helper != null)
                            {
                                JsonCallback callback = (JsonCallback)helper.primary;
                                if (callback != null)
                                {
                                    int size = jsonobject.getInt("size");
                                    jsonobject.getInt("page");
                                    callback.onData(size, jsonobject.getInt("count"), jsonarray);
                                }
                            }
                        } else
                        {
                            // Null or missing mistakes still deliver size and count, with an empty
                            // array.
                            SqliteSchemaHelper helper = (SqliteSchemaHelper)owner.target;
                            if (helper != null)
                            {
                                JsonCallback callback = (JsonCallback)helper.primary;
                                if (callback != null)
                                {
                                    int size = jsonobject.getInt("size");
                                    jsonobject.getInt("page");
                                    callback.onData(size, jsonobject.getInt("count"), new JSONArray());
                                }
                            }
                        }
                    }
                    catch (JSONException jsonexception)
                    {
                        // On a parse failure the callback gets onPageSelected(1) instead of data,
                        // if both helper and callback exist.
                        SqliteSchemaHelper helper = (SqliteSchemaHelper)owner.target;
                        if (helper != null)
                        {
                            JsonCallback callback = (JsonCallback)helper.primary;
                            if (callback != null)
                            {
                                context.getString(R.string.promo_code_result_unexpected_error_code);
                                callback.onPageSelected(1);
                            }
                        }
                    }
                } else
                {
                    SqliteSchemaHelper helper = (SqliteSchemaHelper)owner.target;
                    if (helper != null)
                    {
                        JsonCallback callback = (JsonCallback)helper.primary;
                        if (callback != null)
                        {
                            context.getString(R.string.promo_code_result_unexpected_error_code);
                            callback.onPageSelected(1);
                        }
                    }
                }
            }
            return;
        }
        }
    }

    /**
     * Logs the paywall purchase and, while the offer list is collapsed, stores the best offer id
     * of the family product. It then moves the host to screen 26.
     */
    @Override
    public final void onPurchase(PurchaseData purchasedata)
    {
        OnboardingOfferFragment3 offerfragment = (OnboardingOfferFragment3)target;
        if (offerfragment.getActivity() instanceof BaseAuthActivity)
        {
            ((BaseAuthActivity)offerfragment.getActivity()).logOnboardingPaywallPurchase();
        }
        if (!offerfragment.isOfferListExpanded)
        {
            ArrayList list = offerfragment.offers;
            int size = list.size();
            int i = 0;
            while (i < size)
            {
                PurchaseRecord2 purchaserecord2 = (PurchaseRecord2)list.get(i);
                i++;
                // The product id match ignores case, and each matching record overwrites the
                // stored id, so the last one wins.
                if (purchaserecord2.productId.equalsIgnoreCase("com.fel.one.family"))
                {
                    AppPreferences.setFamilySubscriptionOfferId(offerfragment.getActivity(), purchaserecord2.details.findBestOffer().offerId);
                }
            }
        }
        BottomSheetController controller = offerfragment.callback;
        if (controller != null)
        {
            controller.navigateBack(26);
        }
    }

    @Override
    public final void onPurchaseFailed(StateEvent event)
    {
        OnboardingOfferFragment3 offerfragment = (OnboardingOfferFragment3)target;
        // Code 1 (cancelled by the user) and a detached fragment show no dialog; the paywall stays.
        if (offerfragment.getActivity() != null && event.responseCode != 1)
        {
            (new InfoDialog()).show(offerfragment.getActivity(), offerfragment.getResources().getString(R.string.dialog_wrong_title), offerfragment.getResources().getString(R.string.dialog_wrong_message, event.debugMessage));
        }
    }

    /**
     * Status 1 moves the host to screen 25; any other status shows the error dialog with the
     * result's error code. Nothing happens while the fragment is detached.
     */
    public final void onResultReceived(PurchaseResult purchaseresult)
    {
        OnboardingOfferFragment3 offerfragment = (OnboardingOfferFragment3)target;
        if (offerfragment.getActivity() != null)
        {
            if (purchaseresult.status != 1)
            {
                (new InfoDialog()).show(offerfragment.getActivity(), offerfragment.getResources().getString(R.string.dialog_wrong_title), offerfragment.getResources().getString(R.string.dialog_wrong_message, purchaseresult.errorCode));
                return;
            }
            offerfragment.callback.navigateBack(25);
        }
    }


    /** As an onboarding sheet's listener: the header icon goes back, the footer button goes on. */
    @Override
    public final void onHeaderIconClicked() {
        onBack();
    }

    @Override
    public final void onFooterButtonClicked() {
        // For kind 16 this does nothing, since onResume has no action for that kind.
        onResume();
    }
}
