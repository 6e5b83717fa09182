/*
 * Full-screen, keep-screen-on host for recording. On first creation it picks SportRecordFragment
 * when the intent's recorder context is a SportRecorderContext, and a plain RecordFragment
 * otherwise, then hands it the intent extras. The back key goes to that fragment's previous or
 * discard step, depending on which button is visible.
 */
package com.fendavia.lifeshare.recorder;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendavia.lifeshare.R;

public class RecordActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back acts only for RecordFragment instances. previous takes priority over discard, and
        // the default back behaviour runs only when neither button is visible.
        for (Fragment fragment: getSupportFragmentManager().getFragments()) {
            boolean isRecordFragment = fragment instanceof RecordFragment;
            if (isRecordFragment && RecordActivity.this.findViewById(R.id.previous).getVisibility() == View.VISIBLE) {
                ((RecordFragment)fragment).previous();
            } else if (isRecordFragment && RecordActivity.this.findViewById(R.id.discard).getVisibility() == View.VISIBLE) {
                ((RecordFragment)fragment).discard();
            } else if (isRecordFragment) {
                super.onBackPressed();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these calls come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            Fragment recordFragment = getIntent().getSerializableExtra(RecordFragment.RECORDER_CONTEXT) instanceof SportRecorderContext ? new SportRecordFragment() : new RecordFragment<>();
            // Copies all intent extras, including the recorder context, into the fragment's
            // arguments.
            recordFragment.setArguments(new Bundle(getIntent().getExtras()));

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, recordFragment);
            fragmentTransaction.commit();
        }
    }

}
