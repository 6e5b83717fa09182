package com.priverix.sportlinked.util.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section title of the topmost visible row pinned to the top of an
 * AdvancedRecyclerViewAdapter list; the next section's title pushes it up as it arrives. The
 * pinned copy is made and bound by the list's own adapter.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holder of the pinned title, reused while headerId matches.
     */
    private RecyclerView.ViewHolder header;
    private long headerId = RecyclerView.NO_ID;

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Other adapters and empty lists draw nothing.
        if (!(adapter instanceof AdvancedRecyclerViewAdapter) || parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is the topmost attached row; while it has no adapter position, nothing is pinned
        // in that frame.
        int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The section of the top row starts at the nearest section title at or above it.
        int headerPosition = topPosition;
        while (headerPosition >= 0 && !isHeader(adapter, headerPosition)) {
            headerPosition--;
        }
        // Rows above the first title belong to no section, so nothing is pinned.
        if (headerPosition < 0) {
            return;
        }

        View headerView = getHeaderView(parent, adapter, headerPosition);

        // The next title on screen pushes the pinned one up once they meet.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && isHeader(adapter, position)) {
                // The offset is negative: a next title at top 20 with a pinned height of 50 moves
                // the pinned title up by 30. At top 0 or less, or at the full height or more, it
                // stays at 0.
                if (child.getTop() > 0 && child.getTop() < headerView.getHeight()) {
                    offset = child.getTop() - headerView.getHeight();
                }
                break;
            }
        }

        canvas.save();
        // Shifted by the left padding to line up with the rows; the top padding is not applied.
        canvas.translate(parent.getPaddingLeft(), offset);
        headerView.draw(canvas);
        canvas.restore();
    }

    private static boolean isHeader(RecyclerView.Adapter adapter, int position) {
        // Positions outside the adapter's range count as not a title.
        return position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                && AdvancedRecyclerViewAdapter.isViewTypeSectionHeader(adapter.getItemViewType(position));
    }

    /**
     * The pinned view is made again only when another title (another item id) is to be shown.
     */
    private View getHeaderView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        // Titles need distinct item ids; an equal id reuses the view bound for the earlier title.
        long id = adapter.getItemId(position);
        if (header == null || id != headerId) {
            // Created and bound outside the list, so this holder never becomes a row and appears
            // only through draw().
            header = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(header, position);
            headerId = id;
        }
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Measured on every frame at the list's inner width with free height, since the list never
        // lays this view out.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
