/*
 * Shows queued submissions as a list and lets the user clear out finished ones. onCreate loads one
 * live work-info list per stored tag into the submissions field, and the adapter reads its size
 * and items through getSubmissions. The menu action replaces that field with the result of
 * SubmissionManager.cleanUp and redraws the list. The toolbar's navigation button closes the
 * activity.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.fendavia.lifeshare.R;

import java.util.List;

public class SubmissionManagerActivity extends AppCompatActivity {

    /**
     * Holds one live list per submission tag and is the adapter's only data source, so it has to
     * be assigned before the list lays out its items.
     */
    public List<LiveData<List<WorkInfo>>> submissions;

    public SubmissionManagerActivity() {
    }

    /**
     * A static accessor used by the inner adapter to read the activity's current list.
     */
    public static List<LiveData<List<WorkInfo>>> getSubmissions(SubmissionManagerActivity activity) {
        return activity.submissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submission_manager);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onNavigationClick);

        ((RecyclerView) findViewById(R.id.list)).setAdapter(new SubmissionAdapter());
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Set after the adapter is attached; the RecyclerView asks for the item count only when it
        // lays out, after onCreate has returned.
        submissions = SubmissionManager.getAll(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu entry that triggers cleanUp.
        MenuItem item = menu.add(R.string.refresh__refreshing);
        item.setIcon(R.drawable.ic_heart_filled);
        item.setOnMenuItemClickListener(this::onCleanUpClicked);
        return true;
    }

    public final void onNavigationClick(View view) {
        finish();
    }

    /**
     * cleanUp blocks while it queries WorkManager for each tag, and this runs on the thread that
     * handles the menu click.
     */
    public final boolean onCleanUpClicked(MenuItem item) {
        submissions = SubmissionManager.cleanUp(this);
        ((RecyclerView) findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
        return true;
    }

    public class SubmissionAdapter extends RecyclerView.Adapter<SubmissionViewHolder> {

        @Override
        public int getItemCount() {
            // Reads the field on every call, so after cleanUp replaces it, notifyDataSetChanged
            // picks up the new size.
            return getSubmissions(SubmissionManagerActivity.this).size();
        }

        @Override
        public void onBindViewHolder(@NonNull SubmissionViewHolder holder, int position) {
            holder.bind(getSubmissions(SubmissionManagerActivity.this).get(position));
        }

        @NonNull
        @Override
        public SubmissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed in as the view, and the holder's constructor uses it only as
            // the inflation parent.
            return new SubmissionViewHolder(parent);
        }
    }

    public static class SubmissionViewHolder extends RecyclerView.ViewHolder {

        public SubmissionViewHolder(View itemView) {
            // Inflates the row with the parent for layout parameters but does not attach it, as
            // RecyclerView requires.
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_submission, (ViewGroup) itemView, false));
        }

        public void bind(LiveData<List<WorkInfo>> workInfoLiveData) {
        }
    }
}
