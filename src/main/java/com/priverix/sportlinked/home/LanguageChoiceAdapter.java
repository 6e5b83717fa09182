/*
 * Feeds the language dialog's list: each item is a string resource id, shown as the text of a
 * single-choice row inflated from the app's own layout, reusing the row view Android hands back
 * when there is one.
 */
package com.priverix.sportlinked.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priverix.sportlinked.R;

public class LanguageChoiceAdapter extends BaseAdapter {

    private final MainPreferencesFragment.PreferenceFragment fragment;
    /**
     * String resource ids in display order; the dialog's click index maps straight into this
     * array.
     */
    private final int[] languages;

    public LanguageChoiceAdapter(MainPreferencesFragment.PreferenceFragment fragment, int[] languages) {
        this.fragment = fragment;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = fragment.getLayoutInflater().inflate(R.layout.simple_list_item_single_choice, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(languages[position]);

        return view;
    }
}
