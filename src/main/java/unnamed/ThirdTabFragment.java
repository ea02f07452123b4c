package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvotix.languages.R;

/**
 * Third page of the NPS survey: the feedback text. Each change posts Event(5, text), which NpsFragment keeps as
 * its feedback.
 */
public class ThirdTabFragment extends BaseFragment3 {

    /** The feedback typed before the pages were rebuilt, or null. */
    public String text;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nps_page_feedback, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EditText input = view.findViewById(R.id.nps_feedback_input);
        if (text != null)
            input.setText(text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                text = s.toString();
                EventHub.getDefault().post(new Event(5, text));
            }
        });
    }
}
