/*
 * Table widget: a serial-number column list (rowRecyclerView) and a data list (recyclerView) sit
 * beside each other, with a header row built at run time and a horizontal scroll container.
 * Callers supply the two adapters through setSnoAdapter and setDataAdapter and build the header
 * cells with populateHeaders or its aliases. Scroll listeners forward each vertical scroll delta
 * from one list to the other, so rows stay level when both adapters produce rows of the same
 * height. resetScroll moves both lists and the horizontal container back to their start.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewSnoDataRecyclerBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.ReportUtils;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SnoDataRecyclerView extends RelativeLayout {
    private ViewSnoDataRecyclerBinding binding;
    /**
     * Loop guards for scroll syncing. Example: the user scrolls recyclerView by dy=30. Its
     * listener sees recyclerView1Scrolling false, sets recyclerView2Scrolling and scrolls
     * rowRecyclerView by 30. That fires rowRecyclerView's listener, which sees the flag, does not
     * scroll back, and clears it. Control then returns and recyclerView1Scrolling is cleared.
     */
    private boolean recyclerView1Scrolling = false;
    private boolean recyclerView2Scrolling = false;

    public SnoDataRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnoDataRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated layout becomes this RelativeLayout's child.
        binding = ViewSnoDataRecyclerBinding.inflate(LayoutInflater.from(context), this, true);

        // The layout managers must be set before any adapter is attached, or the lists lay out no
        // rows.
        setupLayoutManagers();
        setupScrollSync();

        Color.parseColor("#667a8c");
        binding.emptyText.setTextColor(Color.WHITE);
    }

    private void setupLayoutManagers() {
        binding.rowRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // Mirrors vertical scrolling between the serial-number list and the data list;
    // the flags stop each list from echoing the scroll it received back to the other.
    private void setupScrollSync() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView1Scrolling) {
                    recyclerView2Scrolling = true;
                    binding.rowRecyclerView.scrollBy(dx, dy);
                }
                recyclerView1Scrolling = false;
            }
        });

        binding.rowRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView2Scrolling) {
                    recyclerView1Scrolling = true;
                    binding.recyclerView.scrollBy(dx, dy);
                }
                recyclerView2Scrolling = false;
            }
        });
    }

    public final LinearLayout getHeaderContainer() {
        LinearLayout linearLayout = binding.headerContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.headerContainer");
        return linearLayout;
    }

    public final LinearLayout getRlSNo() {
        LinearLayout linearLayout = binding.rlSNo;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.rlSNo");
        return linearLayout;
    }

    /**
     * The adapter for the serial-number column; its row count and heights must match the data
     * adapter for the rows to stay aligned while scrolling.
     */
    public final void setSnoAdapter(RecyclerView.Adapter<?> adapter) {
        binding.rowRecyclerView.setAdapter(adapter);
    }

    public final void setDataAdapter(RecyclerView.Adapter<?> adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    public final boolean isRecyclerView1Scrolling() {
        return recyclerView1Scrolling;
    }

    public final boolean isRecyclerView2Scrolling() {
        return recyclerView2Scrolling;
    }

    /**
     * These setters let callers preset the loop guards that the scroll listeners read and clear.
     */
    public final void setRecyclerView1Scrolling(boolean z) {
        recyclerView1Scrolling = z;
    }

    public final void setRecyclerView2Scrolling(boolean z) {
        recyclerView2Scrolling = z;
    }

    public final void resetScroll() {
        binding.rowRecyclerView.scrollToPosition(0);
        binding.recyclerView.scrollToPosition(0);
        // Also returns the horizontal container to its left edge, so a new table starts at the
        // first column.
        binding.horizontalScroll.scrollTo(0, 0);
    }

    /** populateHeaders under the names the DMS and ADAS screens call it by. */
    public final void setHeaders(List<String> headers, List<Integer> widths, boolean isEqualWidth) {
        populateHeaders(headers, widths, isEqualWidth);
    }

    public final void setHeaderColumns(List<String> headers, List<Integer> widths, boolean isEqualWidth) {
        populateHeaders(headers, widths, isEqualWidth);
    }

    /**
     * Rebuilds the header row: it makes the container visible, removes the old cells and adds one
     * TextView per header title. With isEqualWidth each cell gets width 0 and weight 1, so three
     * headers each take a third of the row and widths is not read. Otherwise cell i is widths[i]
     * dp wide, converted to pixels, so widths needs at least as many entries as headers or get
     * throws IndexOutOfBoundsException. An empty headers list leaves a visible, empty row.
     */
    public final void populateHeaders(List<String> headers, List<Integer> widths, boolean isEqualWidth) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(widths, "widths");

        LinearLayout linearLayout = getHeaderContainer();
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();

        int index = 0;

        for (Object item : headers) {
            TextView cell;
            // index only goes negative if the counter overflows after Integer.MAX_VALUE headers.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String headerText = (String) item;

            if (isEqualWidth) {
                cell = new TextView(getContext());
                // Equal-width cells fill the row's height, while fixed-width cells below only wrap
                // their content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                cell.setLayoutParams(params);
            } else {
                cell = new TextView(getContext());
                ReportUtils.Companion reportUtils = ReportUtils.Companion;
                Context cellContext = cell.getContext();
                Intrinsics.checkNotNullExpressionValue(cellContext, "context");

                int widthPx = reportUtils.dpToPx(cellContext, widths.get(index));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, LinearLayout.LayoutParams.WRAP_CONTENT);
                cell.setLayoutParams(params);
            }

            cell.setText(headerText);
            cell.setBackgroundResource(R.drawable.border_textview);

            // Each cell gets 8 dp of padding on every side, converted to pixels with the view's
            // context.
            ReportUtils.Companion reportUtils = ReportUtils.Companion;
            Context leftContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(leftContext, "context");
            int left = reportUtils.dpToPx(leftContext, (float)8);
            Context topContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(topContext, "context");
            int top = reportUtils.dpToPx(topContext, (float)8);
            Context rightContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(rightContext, "context");
            int right = reportUtils.dpToPx(rightContext, (float)8);
            Context bottomContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(bottomContext, "context");
            cell.setPadding(left, top, right, reportUtils.dpToPx(bottomContext, (float)8));
            cell.setGravity(Gravity.CENTER);

            cell.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.white));

            linearLayout.addView(cell);

            ++index;

        }
    }

}
