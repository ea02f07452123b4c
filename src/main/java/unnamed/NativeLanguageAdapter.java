package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The onboarding's native-language list (NativeLanguageFragment): one row per language with its
 * flag, its name in the current native language and its own name. A tap picks the language;
 * DispatchRunnable3 kind 15 stores it, redraws the list and tells the listener.
 */
public class NativeLanguageAdapter extends RecyclerView.Adapter<NativeLanguageAdapter.Row> {
    public final BaseAuthActivity activity;
    public final Object listener;
    public final ArrayList languages;
    // The picked language's id (Integer), or null while none is picked.
    public Object selectedLanguage;
    public boolean changed;

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView title;
        public final TextView original;
        public final RadioButton check;

        public Row(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.onboarding_language_flag);
            title = itemView.findViewById(R.id.onboarding_language_title);
            original = itemView.findViewById(R.id.onboarding_language_original);
            check = itemView.findViewById(R.id.onboarding_language_check);
        }
    }

    /** unset: no native language is stored yet, so no row starts picked. */
    public NativeLanguageAdapter(Activity activity, Object listener, boolean unset) {
        this.activity = (BaseAuthActivity) activity;
        this.listener = listener;
        this.languages = LanguageMenuFragment.loadLanguages(activity);
        if (!unset) {
            for (Object item : languages) {
                StoreItemModel language = (StoreItemModel) item;
                if (language.selected) {
                    selectedLanguage = language.languageId;
                }
            }
        }
    }

    /** The picked language's row, or 0 while none is picked. */
    public final int getSelectedPosition() {
        for (int i = 0; i < languages.size(); i++) {
            if (selectedLanguage != null && ((StoreItemModel) languages.get(i)).languageId == (Integer) selectedLanguage) {
                return i;
            }
        }
        return 0;
    }

    /** Drops the selection marks loaded from the database; rows then show selectedLanguage. */
    public final void clearSelection() {
        for (Object item : languages) {
            ((StoreItemModel) item).selected = false;
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_native_language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final StoreItemModel language = (StoreItemModel) languages.get(position);
        if (language.iconRes != 0) {
            row.flag.setImageResource(language.iconRes);
        }
        row.title.setText(language.label);
        row.original.setText(language.originalTitle);
        boolean picked = language.selected || (selectedLanguage != null && language.languageId == (Integer) selectedLanguage);
        row.check.setChecked(picked);
        row.itemView.setActivated(picked);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = language.languageId;
                new DispatchRunnable3(NativeLanguageAdapter.this, (byte) 15).run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
