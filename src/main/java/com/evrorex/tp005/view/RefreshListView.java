package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex21829ys.templte.R;

/**
 * ListView with pull-to-refresh at the top and load-more at the bottom. Its own header, first in
 * the list, is 0 px tall until pulled; it says pull, release or refreshing.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public interface ScrollViewListener {
		void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	public static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
	/** The pull is halved, so the finger moves twice the header's height to reach RELEASE. */
	private static final int RATIO = 2;

	private final TextView header, footer;
	private final int headerHeight;
	private final SparseIntArray heights = new SparseIntArray();
	private int state = DONE;
	private float startY = -1;
	private boolean canLoadMore = true, loadingMore;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private ScrollViewListener scrollViewListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		// ListView measures a 0 px row as if it had no height set, so the header sits in a box that
		// takes the header's exact height.
		FrameLayout headerBox = new FrameLayout(context);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		headerBox.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerBox, null, false);
		FrameLayout footerBox = new FrameLayout(context);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setMinHeight(headerHeight);
		footer.setText(R.string.loading);
		footer.setVisibility(View.GONE);
		footerBox.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addFooterView(footerBox, null, false);
		setOnScrollListener(this);
	}

	private void setHeader(int newState, int height) {
		state = newState;
		header.setText(newState == RELEASE ? R.string.release_to_refresh
				: newState == REFRESHING ? R.string.refreshing : R.string.pull_to_refresh);
		header.getLayoutParams().height = height;
		header.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (state != REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				int pulled = startY < 0 ? 0 : (int) (ev.getY() - startY) / RATIO;
				if (pulled > 0) {
					setHeader(pulled >= headerHeight ? RELEASE : PULL, pulled);
					return true;
				} else if (state != DONE) {
					setHeader(DONE, 0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				if (state == RELEASE) {
					setHeader(REFRESHING, headerHeight);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
					return true;
				} else if (state == PULL) {
					setHeader(DONE, 0);
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void onRefreshComplete() {
		if (state != DONE) {
			setHeader(DONE, 0);
		}
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setScrollViewListener(ScrollViewListener listener) {
		scrollViewListener = listener;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
		footer.setVisibility(View.GONE);
	}

	/** Pixels scrolled from the top, from the heights of the rows seen so far. */
	public int getMscrollY() {
		View first = getChildAt(0);
		if (first == null) {
			return 0;
		}
		int y = -first.getTop();
		for (int i = 0; i < getFirstVisiblePosition(); i++) {
			y += heights.get(i);
		}
		return y;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		for (int i = 0; i < getChildCount(); i++) {
			heights.put(firstVisibleItem + i, getChildAt(i).getHeight());
		}
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Only a list that has been scrolled away from its top asks for more, once per load.
		if (firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && canLoadMore
				&& !loadingMore && loadMoreListener != null) {
			loadingMore = true;
			footer.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
