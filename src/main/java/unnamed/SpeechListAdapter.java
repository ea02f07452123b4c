package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The words heard on a learn-words page (TextOffset rows): green when they matched the word, red when not. */
public final class SpeechListAdapter extends ArrayAdapter<Object> {

    public SpeechListAdapter(Context context, ArrayList list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        TextOffset item = (TextOffset) getItem(position);
        view.setText(item.text);
        view.setTextColor(item.matched == 1 ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        return view;
    }
}
