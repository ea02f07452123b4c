/*
 * Caches the views of one list row, found once by id when the holder is built, so binding code
 * reads fields instead of searching the view tree again. displayType picks which of two field
 * groups is filled, and the three shared views are found for every type. Fields of the group not
 * chosen stay null, and item is never set here. Code that binds the row must therefore check the
 * display type it used and assign item itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvotix.languages.R;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView description;
    // The product the row shows (a store item list's rows).
    public PurchaseInfo2 item;
    /**
     * From here through timer, plus radioButton, the fields are set only for display types 1 and 2
     * and stay null otherwise.
     */
    public TextView price;
    public TextView count;
    public TextView equipped;
    public View buyButton;
    public TextView timer;
    public RadioButton radioButton;
    /**
     * From here down, fields are set only when displayType is neither 1 nor 2. price, buy button,
     * easyCount, smartCount and radio button fields run from suffix 1 to 4, while count and the
     * easy images stop at 3.
     */
    public TextView price1;
    public TextView price2;
    public TextView price3;
    public TextView price4;
    public TextView count1;
    public TextView count2;
    public TextView count3;
    public ImageView easyOneImage;
    public ImageView easyTwoImage;
    public ImageView easyThreeImage;
    public View buy1Button;
    public View buy2Button;
    public View buy3Button;
    public View buy4Button;
    public TextView easyCount1;
    public TextView easyCount2;
    public TextView easyCount3;
    public TextView easyCount4;
    public TextView smartCount1;
    public TextView smartCount2;
    public TextView smartCount3;
    public TextView smartCount4;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public RadioButton radioButton3;
    public RadioButton radioButton4;

    public ItemViewHolder(View view, int displayType) {
        // Must run first; the base holder keeps the row view.
        super(view);

        // findViewById returns null when the inflated layout lacks the id, so each field is only
        // as reliable as the layout that goes with this display type.
        this.icon = view.findViewById(R.id.iconImg);
        this.name = view.findViewById(R.id.nameTxt);
        this.description = view.findViewById(R.id.descriptionTxt);

        // display types 1 and 2 use the single-item layout, all others the multi-package layout
        if (displayType == 1 || displayType == 2) {
            this.price = view.findViewById(R.id.priceTxt);
            this.count = view.findViewById(R.id.countTxt);
            this.equipped = view.findViewById(R.id.equippedTxt);
            this.radioButton = view.findViewById(R.id.radioButton);
            this.buyButton = view.findViewById(R.id.buyBtn);
            this.timer = view.findViewById(R.id.timerTxt);
        } else {
            this.price1 = view.findViewById(R.id.price1Txt);
            this.price2 = view.findViewById(R.id.price2Txt);
            this.price3 = view.findViewById(R.id.price3Txt);
            this.price4 = view.findViewById(R.id.price4Txt);
            this.count1 = view.findViewById(R.id.count1Txt);
            this.count2 = view.findViewById(R.id.count2Txt);
            this.count3 = view.findViewById(R.id.count3Txt);
            this.easyOneImage = view.findViewById(R.id.easyOneImg);
            this.easyTwoImage = view.findViewById(R.id.easyTwoImg);
            this.easyThreeImage = view.findViewById(R.id.easyThreeImg);
            this.buy1Button = view.findViewById(R.id.buy1Btn);
            this.buy2Button = view.findViewById(R.id.buy2Btn);
            this.buy3Button = view.findViewById(R.id.buy3Btn);
            this.buy4Button = view.findViewById(R.id.buy4Btn);
            this.easyCount1 = view.findViewById(R.id.easyCount1Txt);
            this.smartCount1 = view.findViewById(R.id.smartCount1Txt);
            this.easyCount2 = view.findViewById(R.id.easyCount2Txt);
            this.smartCount2 = view.findViewById(R.id.smartCount2Txt);
            this.easyCount3 = view.findViewById(R.id.easyCount3Txt);
            this.smartCount3 = view.findViewById(R.id.smartCount3Txt);
            this.easyCount4 = view.findViewById(R.id.easyCount4Txt);
            this.smartCount4 = view.findViewById(R.id.smartCount4Txt);
            this.radioButton1 = view.findViewById(R.id.radioButton1);
            this.radioButton2 = view.findViewById(R.id.radioButton2);
            this.radioButton3 = view.findViewById(R.id.radioButton3);
            this.radioButton4 = view.findViewById(R.id.radioButton4);
        }
    }
}
