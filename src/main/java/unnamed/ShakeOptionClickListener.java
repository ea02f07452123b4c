/*
 * One click handler for a two-option offer screen, where mode decides which option a click
 * selects. Mode 0 marks the first item and the discount badge selected, checks the first box and
 * sets selectedOffer to the owner's shakeOffer. Any other mode marks the second item selected and
 * the badge unselected, checks the second box and sets selectedOffer to subscriptionProduct. Both
 * labels get the chosen option's string. Each branch sets every view it holds, so the screen after
 * a click depends only on the mode of the listener clicked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class ShakeOptionClickListener implements ClickHandler {
    public ShakeOptionClickListener(ShakeOfferFragment owner, View firstItem, View secondItem, TextViewCustom discountItem, CheckBox firstCheck, CheckBox secondCheck, TextViewCustom firstLabel, TextViewCustom secondLabel, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.discountItem = discountItem;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View view) {
        byte changeType = this.mode;
        TextView secondLabel = this.secondLabel;
        TextView firstLabel = this.firstLabel;
        CompoundButton secondCheck = this.secondCheck;
        CompoundButton firstCheck = this.firstCheck;
        View discountItem = this.discountItem;
        View secondItem = this.secondItem;
        View firstItem = this.firstItem;
        ShakeOfferFragment owner = this.owner;

        switch (changeType) {
            case 0: {
                // A fragment that is not attached has no context, so the click does nothing and
                // selectedOffer keeps its earlier value.
                if (owner.getContext() == null) {
                    return;
                }

                // All three backgrounds are set on every click, which overwrites whatever the
                // previous click showed.
                int firstIcon = R.drawable.background_shake_item_selected;
                firstItem.setBackground(owner.getContext().getDrawable(firstIcon));

                int firstColor = R.drawable.background_shake_item_unselected;
                secondItem.setBackground(owner.getContext().getDrawable(firstColor));

                int discountColor = R.drawable.background_shake_item_discount_selected;

                discountItem.setBackground(owner.getContext().getDrawable(discountColor));

                // The boxes are set explicitly rather than toggled, so clicking the same option
                // twice leaves it checked.
                firstCheck.setChecked(true);
                secondCheck.setChecked(false);

                int firstLabelId = R.string.da_of_sh_btn;
                String firstText = owner.getContext().getResources().getString(firstLabelId);

                firstLabel.setText(firstText);

                int secondLabelId = R.string.da_of_sh_btn;
                String secondText = owner.getContext().getResources().getString(secondLabelId);

                secondLabel.setText(secondText);

                // selectedOffer is the only fragment state the click changes; it switches between
                // shakeOffer and subscriptionProduct.
                owner.selectedOffer = owner.shakeOffer;
                break;
            }
            default: {
                // This is the same context guard as in mode 0; a detached fragment leaves the
                // views and selectedOffer untouched.
                if (owner.getContext() == null) {
                    return;
                }

                int firstIcon = R.drawable.background_shake_item_unselected;
                firstItem.setBackground(owner.getContext().getDrawable(firstIcon));

                int firstColor = R.drawable.background_shake_item_selected;
                secondItem.setBackground(owner.getContext().getDrawable(firstColor));

                int discountColor = R.drawable.background_shake_item_discount_unselected;

                discountItem.setBackground(owner.getContext().getDrawable(discountColor));

                firstCheck.setChecked(false);
                secondCheck.setChecked(true);

                int firstLabelId = R.string.da_of_sh_btn_m;
                String firstText = owner.getContext().getResources().getString(firstLabelId);

                firstLabel.setText(firstText);

                int secondLabelId = R.string.da_of_sh_btn_m;
                String secondText = owner.getContext().getResources().getString(secondLabelId);

                secondLabel.setText(secondText);

                // Selecting the second option stores subscriptionProduct in place of the shake
                // offer.
                owner.selectedOffer = owner.subscriptionProduct;
                break;
            }
        }

    }

    /**
     * Chooses the branch in onClick: 0 selects the first option, and every other value selects the
     * second.
     */
    public final byte mode;
    public final ShakeOfferFragment owner;
    public final View firstItem;
    public final View secondItem;
    public final TextViewCustom discountItem;
    public final CheckBox firstCheck;
    public final CheckBox secondCheck;
    public final TextViewCustom firstLabel;
    public final TextViewCustom secondLabel;
}
