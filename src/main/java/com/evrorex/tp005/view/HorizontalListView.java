/*
 * Horizontal item row. Each layout pass throws away all children, then asks the adapter for a new
 * view at every position and places the views left to right, shifted left by offset. Drags change
 * offset through scrollTo, which clamps it and asks for layout. A fling starts the Scroller; each
 * layout then copies the scroller's x into offset and posts another layout until the fling ends.
 * Adapter changes also trigger a new layout.
 */
package com.evrorex.tp005.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Lays its adapter's views out in a row; it scrolls sideways by drag and fling, and a tap on a
 * view is an item click at that view's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/**
	 * offset is the number of pixels scrolled from the left. maxOffset is set in onLayout and
	 * stays 0 until the first layout, so drags before then stay at 0.
	 */
	private int offset, maxOffset;
	private final Scroller scroller;
	private final GestureDetector detector;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Stops any fling on touch down. Returning true makes the detector deliver the
				// rest of the gesture.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which raises offset and brings
				// later items into view.
				scrollTo(offset + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated so that a leftward fling raises offset. The fling is
				// bounded to the range 0 to maxOffset.
				scroller.fling(offset, 0, (int) -velocityX, 0, 0, maxOffset, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Child index i equals adapter position i, because onLayout adds one child per
				// position in order. e.getX and the child bounds both include the offset shift.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	private void scrollTo(int x) {
		// Clamps to the range 0 to maxOffset. For example, with maxOffset 300, x 350 gives 300 and
		// x -20 gives 0.
		offset = Math.max(0, Math.min(x, maxOffset));
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		// Unregisters the observer from the old adapter so that its later changes no longer cause
		// layouts here.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = newAdapter;
		adapter.registerDataSetObserver(observer);
		// A new adapter always starts scrolled to the left edge.
		offset = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		removeAllViewsInLayout();
		if (adapter == null) {
			return;
		}
		// Returns true while a fling runs, so the fling's position replaces offset for this pass.
		if (scroller.computeScrollOffset()) {
			offset = scroller.getCurrX();
		}
		int x = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			addViewInLayout(child, -1, params != null ? params
					: new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
			// Children may be as wide as the view at most, and their height is forced to the
			// view's height.
			child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
			child.layout(x - offset, 0, x - offset + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Example: children totalling 900 pixels in a 600-pixel view give a maxOffset of 300.
		maxOffset = Math.max(0, x - getWidth());
		// Pulls offset back after the content shrinks, for example after the adapter loses items.
		offset = Math.min(offset, maxOffset);
		// While the fling runs, each pass posts the next layout, and that chain animates the
		// scroll.
		if (!scroller.isFinished()) {
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
