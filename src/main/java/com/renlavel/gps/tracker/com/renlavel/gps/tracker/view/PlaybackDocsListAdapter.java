/*
 * Builds a table view from a TableDataBinding inflated into this layout, with a header row and two
 * RecyclerViews, one for row data and one for row actions. Construction gives both lists vertical
 * linear layouts and links their scrolling, so a scroll on either list is replayed on the other.
 * Two flags mark a replayed scroll so that it is not echoed back. Callers then attach adapters
 * through the setters and call populateHeaders, which rebuilds the header cells either by weight
 * or by fixed widths.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.ReportUtils;

import app.databinding.TableDataBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackDocsListAdapter extends RelativeLayout {
	private TableDataBinding binding;
	/**
	 * True while dataRecycler is being moved by a scroll replayed from actionRecycler, so
	 * dataRecycler's listener does not push that scroll back.
	 */
	private boolean recyclerView1Scrolling = false;
	/**
	 * The reverse case: true while actionRecycler is being moved by a scroll replayed from
	 * dataRecycler.
	 */
	private boolean recyclerView2Scrolling = false;

	public PlaybackDocsListAdapter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlaybackDocsListAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflated with attachToParent true, so the layout's views become children of this
		// RelativeLayout.
		TableDataBinding binding = TableDataBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
		this.binding = binding;
		setupLayoutManagers();
		setupScrollSync();
		Color.parseColor("#667a8c");
	}

	private final void setupLayoutManagers () {
		// Both lists get the same vertical linear layout, so a replayed delta moves each of them
		// along the same axis.
		binding.dataRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.actionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	// Keeps both lists scrolled together; the flags stop each list from echoing the other's scroll back.
	private final void setupScrollSync(){
		binding.dataRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				super.onScrolled(recyclerView, dx, dy);
				if(!isRecyclerView1Scrolling()) {
					// Example: a drag of dy=40 on dataRecycler arrives here with the first flag
					// false. The second flag is raised and actionRecycler scrolls by 40.
					// actionRecycler's listener then sees that flag, skips scrolling back and
					// clears it.
					setRecyclerView2Scrolling(true);
					binding.actionRecycler.scrollBy(dx, dy);
				}
				// Cleared after every callback, so once the replayed scroll has been absorbed,
				// later scrolls on dataRecycler are mirrored again.
				setRecyclerView1Scrolling(false);
			}
		});

		binding.actionRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
				super.onScrolled(recyclerView, dx, dy);
				if(!isRecyclerView2Scrolling()){
					setRecyclerView1Scrolling(true);
					binding.dataRecycler.scrollBy(dx, dy);
				}
				setRecyclerView2Scrolling(false);
			}
		});
	}

	public final boolean isRecyclerView1Scrolling() {
		return this.recyclerView1Scrolling;
	}

	public final boolean isRecyclerView2Scrolling() {
		return this.recyclerView2Scrolling;
	}

	public final void setSnoAdapter(RecyclerView.Adapter<?> adapter) {
	}

	public final void setActionAdapter(RecyclerView.Adapter<?> adapter) {
		this.binding.actionRecycler.setAdapter(adapter);
	}

	public final void setDataAdapter(RecyclerView.Adapter<?> adapter) {
		this.binding.dataRecycler.setAdapter(adapter);
	}

	public final void setRecyclerView1Scrolling(boolean b) {
		this.recyclerView1Scrolling = b;
	}

	public final void setRecyclerView2Scrolling(boolean b) {
		this.recyclerView2Scrolling = b;
	}

	/**
	 * Clears the previous cells and sets the last-index heading, then adds one centred, bordered,
	 * white-text cell per header, in list order. In playback mode the cells share the row by
	 * weight, so with four headers, one of them the upload-progress string at 1.5, that cell gets
	 * 1.5/4.5 of the width. Otherwise each cell takes the entry of widths at the same index,
	 * passed through dpToPx, so widths needs at least as many entries as headers.
	 */
	public final void populateHeaders(List<String> headers, List<Integer> widths, boolean isPlayback, String lastIndexHeading) {
		Intrinsics.checkNotNullParameter(headers, "headers");
		Intrinsics.checkNotNullParameter(widths, "widths");
		Intrinsics.checkNotNullParameter(lastIndexHeading, "lastIndexHeading");

		LinearLayout headerContainer = getHeaderContainer();
		headerContainer.setVisibility(View.VISIBLE);
		headerContainer.removeAllViews();
		binding.lastIndexText.setText(lastIndexHeading);

		int index = 0;
		for (Object item : headers ) {
			int nextIndex = index + 1;
			// The counter can only go negative by wrapping past Integer.MAX_VALUE;
			// throwIndexOverflow raises an exception instead of carrying on with a bad index.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			String header = (String)item;

			TextView textView = isPlayback ? new TextView(getContext()) : new TextView(getContext());

			if (isPlayback) {
				// Zero width plus a weight lets the LinearLayout divide the row's free space among
				// the cells.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				params.weight = Intrinsics.areEqual((Object)header, (Object)textView.getContext().getString(R.string.upload_progress)) ? 1.5f : 1.0f;
				textView.setLayoutParams(params);
			} else {
				Context context = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				Number defaultWidth = widths.get(index);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ReportUtils.Companion.dpToPx(context, defaultWidth.intValue()), ViewGroup.LayoutParams.WRAP_CONTENT);
				textView.setLayoutParams(params);
			}

			textView.setText(header);
			textView.setBackgroundResource(R.drawable.border_textview);
			
			Context context = getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			Context context2 = getContext();
			Intrinsics.checkNotNullExpressionValue(context2, "context");
			Context context3 = getContext();
			Intrinsics.checkNotNullExpressionValue(context3, "context");
			Context context4 = getContext();
			Intrinsics.checkNotNullExpressionValue(context4, "context");
			textView.setPadding(ReportUtils.Companion.dpToPx(context, 8.0f), ReportUtils.Companion.dpToPx(context2, 8.0f), ReportUtils.Companion.dpToPx(context3, 8.0f), ReportUtils.Companion.dpToPx(context4, 8.0f));

			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
			headerContainer.addView(textView);
			index = nextIndex;
		}
	}

	/**
	 * Returns the same lnIcons container as getIconsView.
	 */
	public final LinearLayout getRlSNo() {
		LinearLayout lnIcons = this.binding.lnIcons;
		Intrinsics.checkNotNullExpressionValue(lnIcons, "binding.lnIcons");
		return lnIcons;
	}

	public final LinearLayout getHeaderContainer() {
		LinearLayout headerContainer = this.binding.headerContainer;
		Intrinsics.checkNotNullExpressionValue(headerContainer, "binding.headerContainer");
		return headerContainer;
	}

	public final LinearLayout getIconsView() {
		LinearLayout lnIcons = this.binding.lnIcons;
		Intrinsics.checkNotNullExpressionValue(lnIcons, "binding.lnIcons");
		return lnIcons;
	}
}
