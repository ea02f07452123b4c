package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Game 309: find the combination. The choose-the-phrase game whose other answers are other orders of the phrase's
 * words (up to three, in rows among its two buttons); a one-word phrase keeps the other phrase that game offers.
 */
public class FragmentFindTheCombinationRound extends ChooseWordFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String phrase = getWordText(currentWord.progressId);
        List<String> words = Arrays.asList(phrase.split(" "));
        ArrayList<String> orders = new ArrayList<>();
        for (int i = 0; i < 50 && orders.size() < 3; i++) {
            Collections.shuffle(words);
            String order = TextUtils.join(" ", words);
            if (!order.equals(phrase) && !orders.contains(order)) {
                orders.add(order);
            }
        }
        // The other button and the added rows show the other orders; a row may come before either button, so both
        // buttons stand apart alike.
        ViewGroup rows = (ViewGroup) buttonOneLayout.getParent();
        ((ViewGroup.MarginLayoutParams) buttonOneLayout.getLayoutParams()).topMargin = ((ViewGroup.MarginLayoutParams) buttonTwoLayout.getLayoutParams()).topMargin;
        for (int i = 0; i < orders.size(); i++) {
            LinearLayout row = randomIndex == 0 ? buttonTwoLayout : buttonOneLayout;
            TextViewCustom text = randomIndex == 0 ? buttonTwoText : buttonOneText;
            if (i > 0) {
                row = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.game_find_combination, rows, false);
                text = row.findViewById(R.id.combination_text);
                row.setBackground(getContext().getDrawable(2131230928));
                new PressFeedbackListener(row, true).setReleaseHandler(new StateHolder3(this, text, false, row, (byte) 1));
                int first = rows.indexOfChild(buttonOneLayout);
                rows.addView(row, first + new Random().nextInt(rows.getChildCount() - first + 1));
            }
            text.setText(orders.get(i));
        }
    }
}
