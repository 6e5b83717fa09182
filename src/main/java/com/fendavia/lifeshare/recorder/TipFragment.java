/*
 * Shows one of five fixed filming tips at random and picks a new one each time the view is tapped.
 */
package com.fendavia.lifeshare.recorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.R;

import java.util.Random;

public class TipFragment extends Fragment {

    public TipFragment() {
        // Required empty public constructor
    }

    public static TipFragment newInstance() {
        TipFragment fragment = new TipFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        return view;
    }

    public final void showRandomTip() {
        String[] choices = {
                "Tip: film met de zon in je rug",
                "Tip: zoom in tijdens het filmen",
                "Tip: interview de coach na de wedstrijd",
                "Tip: vraag anderen ook te filmen",
                "Tip: maak je filmpje langer/korter met bijsnijden"};

        Random r = new Random();
        // The bound 5 matches the array's five entries, giving an index from 0 to 4; the same tip
        // can come up twice in a row.
        int choice = r.nextInt(5);

        ((TextView) getView().findViewById(R.id.tip)).setText(choices[choice]);
    }

    private void onTipClicked(View view) {
        showRandomTip();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle b) {
        super.onViewCreated(view, b);
        // A tip is shown as soon as the view exists, and the whole view acts as the tap target for
        // the next one.
        showRandomTip();
        view.setOnClickListener(this::onTipClicked);
    }
}
