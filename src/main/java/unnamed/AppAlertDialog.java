/*
 * Builds an alert dialog's view tree from the state kept in its MessageButtonsHolder controller.
 * The constructor resolves a theme and creates the controller. onCreate sets the content layout
 * and fills it in a fixed order: custom view, message or list, up to three buttons, then title and
 * icon. It then reads which panels stayed visible to choose spacers, list padding and scroll
 * indicators, and attaches the list adapter last. Key events go to the controller's scroll view
 * before the base dialog, and setTitle keeps the stored title and any built title view in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.norvotix.languages.R;

import java.util.WeakHashMap;

public final class AppAlertDialog extends BaseDialog implements DialogInterface {
    public final MessageButtonsHolder controller;

    public AppAlertDialog(ContextThemeWrapper contextThemeWrapper, int i) {
        // The theme must be resolved before the superclass constructor runs. The controller can
        // only be made after super, because it needs the dialog's context and window.
        super(contextThemeWrapper, resolveDialogTheme(contextThemeWrapper, i));
        this.controller = new MessageButtonsHolder(getContext(), this, getWindow());
    }

    /**
     * Returns i unchanged when its top byte is nonzero, as it is in an Android resource ID. For
     * example 0x7F0E0012 has top byte 0x7F, so it is returned as is. Otherwise, such as for 0, it
     * resolves alertDialogTheme from the context's theme and returns that resource ID.
     */
    public static int resolveDialogTheme(Context context, int i) {
        if (((i >>> 24) & 255) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        View view;
        View findViewById;
        ListAdapter adapter;
        int whichButtons;
        super.onCreate(bundle);
        MessageButtonsHolder messageButtonsHolder = this.controller;
        // The layout must be inflated first, because every findViewById below searches it.
        messageButtonsHolder.dialog.setContentView(messageButtonsHolder.layoutResId);
        Context context = messageButtonsHolder.context;
        Window window = messageButtonsHolder.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = parentPanel.findViewById(R.id.customPanel);
        View view3 = messageButtonsHolder.customView;
        View view4 = view3 == null ? null : view3;
        // i3 is 1 when a custom view was supplied and 0 otherwise.
        int i3 = view4 != null ? 1 : 0;
        // FLAG_ALT_FOCUSABLE_IM is set unless a custom view exists and can take text input. Only
        // such a dialog keeps the window's default input-method behaviour.
        if (i3 == 0 || !MessageButtonsHolder.canTextInput(view4)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (i3 != 0) {
            FrameLayout frameLayout = window.findViewById(R.id.custom);
            // The custom view fills the frame both ways.
            frameLayout.addView(view3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // When view spacing was given explicitly, the frame's own padding is cleared.
            if (messageButtonsHolder.viewSpacingSpecified) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // With a list present, a weight of 0 stops the custom panel from taking a share of the
            // leftover height.
            if (messageButtonsHolder.listView != null) {
                ((RecyclerLayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            customPanel.setVisibility(View.GONE);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        ViewGroup topPanel = MessageButtonsHolder.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = MessageButtonsHolder.resolvePanel(customContentPanel, defaultContentPanel);
        View buttonPanel = MessageButtonsHolder.resolvePanel(customButtonPanel, defaultButtonPanel);
        // The scroll view is not focusable and does not scroll nested. onKeyDown and onKeyUp pass
        // key events to it instead.
        messageButtonsHolder.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        messageButtonsHolder.scrollView.setFocusable(false);
        messageButtonsHolder.scrollView.setNestedScrollingEnabled(false);
        messageButtonsHolder.messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        TextView textView = messageButtonsHolder.messageView;
        if (textView != null) {
            CharSequence charSequence = messageButtonsHolder.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                // With no message, the text view is hidden and pulled out of the scroll view. A
                // list then replaces the scroll view at the same index of its parent, so it keeps
                // the scroll view's place in the layout. Without a list, the whole content panel
                // is hidden.
                textView.setVisibility(View.GONE);
                messageButtonsHolder.scrollView.removeView(messageButtonsHolder.messageView);
                if (messageButtonsHolder.listView != null) {
                    ViewGroup viewGroup4 = (ViewGroup) messageButtonsHolder.scrollView.getParent();
                    int indexOfChild = viewGroup4.indexOfChild(messageButtonsHolder.scrollView);
                    viewGroup4.removeViewAt(indexOfChild);
                    viewGroup4.addView(messageButtonsHolder.listView, indexOfChild, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    contentPanel.setVisibility(View.GONE);
                }
            }
        }
        // All three buttons share the one click listener. A button with empty or null text is
        // hidden and adds nothing to the mask.
        Button button = messageButtonsHolder.positiveButton = (Button) buttonPanel.findViewById(android.R.id.button1);
        View.OnClickListener onClickListener = messageButtonsHolder.clickListener;
        button.setOnClickListener(onClickListener);
        // Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral.
        if (TextUtils.isEmpty(messageButtonsHolder.positiveButtonText)) {
            button.setVisibility(View.GONE);
            whichButtons = 0;
        } else {
            button.setText(messageButtonsHolder.positiveButtonText);
            button.setVisibility(View.VISIBLE);
            whichButtons = 1;
        }
        messageButtonsHolder.negativeButton = (Button) buttonPanel.findViewById(android.R.id.button2);
        messageButtonsHolder.negativeButton.setOnClickListener(onClickListener);
        if (TextUtils.isEmpty(messageButtonsHolder.negativeButtonText)) {
            messageButtonsHolder.negativeButton.setVisibility(View.GONE);
        } else {
            messageButtonsHolder.negativeButton.setText(messageButtonsHolder.negativeButtonText);
            messageButtonsHolder.negativeButton.setVisibility(View.VISIBLE);
            whichButtons |= 2;
        }
        messageButtonsHolder.neutralButton = (Button) buttonPanel.findViewById(android.R.id.button3);
        messageButtonsHolder.neutralButton.setOnClickListener(onClickListener);
        if (TextUtils.isEmpty(messageButtonsHolder.neutralButtonText)) {
            messageButtonsHolder.neutralButton.setVisibility(View.GONE);
        } else {
            messageButtonsHolder.neutralButton.setText(messageButtonsHolder.neutralButtonText);
            messageButtonsHolder.neutralButton.setVisibility(View.VISIBLE);
            whichButtons |= 4;
        }
        TypedValue typedValue3 = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue3, true);
        // Centring applies only when exactly one button is visible. For example, positive and
        // neutral give a mask of 1|4 = 5, which matches no branch, so neither button is changed.
        if (typedValue3.data != 0) {
            if (whichButtons == 1) {
                Button button3 = messageButtonsHolder.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button3.getLayoutParams();
                // Gravity CENTER_HORIZONTAL with weight 0.5 keeps the lone button centred instead
                // of letting it stretch across the panel.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.weight = 0.5f;
                button3.setLayoutParams(layoutParams);
            } else if (whichButtons == 2) {
                Button button4 = messageButtonsHolder.negativeButton;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button4.getLayoutParams();
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams2.weight = 0.5f;
                button4.setLayoutParams(layoutParams2);
            } else if (whichButtons == 4) {
                Button button5 = messageButtonsHolder.neutralButton;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) button5.getLayoutParams();
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams3.weight = 0.5f;
                button5.setLayoutParams(layoutParams3);
            }
        }
        if (whichButtons == 0) {
            // No buttons hides the panel, which makes hasButtonPanel false below.
            buttonPanel.setVisibility(View.GONE);
        }
        View customTitleView = messageButtonsHolder.customTitleView;
        // A custom title view goes first in the top panel and replaces the standard title
        // template. The title and icon fields are then not used.
        if (customTitleView != null) {
            ViewGroup.LayoutParams layoutParams4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topPanel.addView(customTitleView, 0, layoutParams4);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            messageButtonsHolder.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // An empty title or showTitle false hides the whole top panel, so hasTopPanel is false
            // below.
            if (TextUtils.isEmpty(messageButtonsHolder.title) || !messageButtonsHolder.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                messageButtonsHolder.iconView.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
            } else {
                TextView textView2 = window.findViewById(R.id.alertTitle);
                messageButtonsHolder.titleView = textView2;
                textView2.setText(messageButtonsHolder.title);
                Drawable drawable = messageButtonsHolder.icon;
                if (drawable != null) {
                    messageButtonsHolder.iconView.setImageDrawable(drawable);
                } else {
                    // With no icon, the title takes over the icon's padding before the icon is
                    // hidden.
                    messageButtonsHolder.titleView.setPadding(messageButtonsHolder.iconView.getPaddingLeft(), messageButtonsHolder.iconView.getPaddingTop(), messageButtonsHolder.iconView.getPaddingRight(), messageButtonsHolder.iconView.getPaddingBottom());
                    messageButtonsHolder.iconView.setVisibility(View.GONE);
                }
            }
        }
        // These flags must be read after all the hiding above, because each one reflects the final
        // visibility of its panel.
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        boolean hasTopPanel = topPanel != null && topPanel.getVisibility() != View.GONE;
        boolean hasButtonPanel = buttonPanel.getVisibility() != View.GONE;
        // With no button panel, the spacer for the no-buttons case is shown inside the content
        // panel.
        if (!hasButtonPanel && (findViewById = contentPanel.findViewById(R.id.textSpacerNoButtons)) != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
        if (hasTopPanel) {
            NestedScrollView nestedScrollView = messageButtonsHolder.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            // The divider under the title appears only when a message or a list sits below it.
            if (messageButtonsHolder.message == null && messageButtonsHolder.listView == null) {
                view = null;
            } else {
                view = topPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // With no top panel, the spacer for the no-title case is shown instead.
            View noTitleSpacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (noTitleSpacer != null) {
                noTitleSpacer.setVisibility(View.VISIBLE);
            }
        }
        AlertController$RecycleListView recycleListView = messageButtonsHolder.listView;
        // The list keeps its own padding for panels that are shown. For each missing panel it
        // takes the matching alternative. For example, a title with no buttons keeps the top
        // padding and uses mPaddingBottomNoButtons at the bottom.
        if (recycleListView != null && (!hasButtonPanel || !hasTopPanel)) {
            recycleListView.setPadding(recycleListView.getPaddingLeft(), hasTopPanel ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle, recycleListView.getPaddingRight(), hasButtonPanel ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
        }
        // Scroll indicators are set up only when there is no custom panel. The list is used when
        // present, otherwise the scroll view.
        if (!hasCustomPanel) {
            ViewGroup scrollContainer = messageButtonsHolder.listView;
            if (scrollContainer == null) {
                scrollContainer = messageButtonsHolder.scrollView;
            }
            if (scrollContainer != null) {
                // Bit 1: indicator at top, bit 2: indicator at bottom.
                int indicatorMask = (hasTopPanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap weakHashMap = ViewCompat2.tagMap;
                RootInsetsHelper.setScrollIndicators(scrollContainer, indicatorMask, 3);
                // After the indicators are set on the container, the placeholder up and down views
                // are removed from the content panel.
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView recycleListView2 = messageButtonsHolder.listView;
        // The adapter is attached last, and only when both a list and an adapter exist. A
        // checkedItem above -1 is marked checked and scrolled into view, while -1 leaves nothing
        // checked.
        if (recycleListView2 != null && (adapter = messageButtonsHolder.adapter) != null) {
            recycleListView2.setAdapter(adapter);
            int checkedItem = messageButtonsHolder.checkedItem;
            if (checkedItem > -1) {
                recycleListView2.setItemChecked(checkedItem, true);
                recycleListView2.setSelection(checkedItem);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The scroll view is null until onCreate runs. The base dialog handles the key unless the
        // scroll view consumed it.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView == null || !nestedScrollView.executeKeyEvent(keyEvent)) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Same forwarding as onKeyDown, for key release.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView == null || !nestedScrollView.executeKeyEvent(keyEvent)) {
            return super.onKeyUp(i, keyEvent);
        }
        return true;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        MessageButtonsHolder messageButtonsHolder = this.controller;
        // The title is stored so that onCreate uses it. If the title view already exists, the new
        // text is shown at once.
        messageButtonsHolder.title = charSequence;
        TextView textView = messageButtonsHolder.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
