package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless pager: the adapter is wrapped with one extra page at each end (the last page before the
 * first and the first after the last); on landing on one of them it jumps to the real page, so
 * paging wraps both ways. Listeners see real positions 0…count-1. While isStop is false it moves
 * on by itself every few seconds.
 */
public class LoopViewPager extends LazyViewPager {
	private static final long INTERVAL = 4000;

	public boolean isStop = false;
	private boolean boundaryCaching;
	private LoopAdapter loopAdapter;
	private ViewPager.OnPageChangeListener outerListener;
	private int lastReal = -1;

	private final Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (!isStop && loopAdapter != null && loopAdapter.realCount() > 1) {
				int position = toInner(toReal(getCurrentItem()));
				if (position != getCurrentItem()) {
					setCurrentItem(position, false);
				}
				setCurrentItem(position + 1, true);
			}
			if (!isStop) {
				postDelayed(this, INTERVAL);
			}
		}
	};

	public LoopViewPager(Context context) {
		this(context, null);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				int real = toReal(position);
				if (real != lastReal) {
					lastReal = real;
					if (outerListener != null) {
						outerListener.onPageSelected(real);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (outerListener != null && loopAdapter != null) {
					outerListener.onPageScrolled(toReal(position), offset, offsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == SCROLL_STATE_IDLE && loopAdapter != null) {
					int position = getCurrentItem();
					if (position != toInner(toReal(position))) {
						setCurrentItem(toInner(toReal(position)), false);
					}
				}
				if (outerListener != null) {
					outerListener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	/** Real position of a wrapped page. */
	private int toReal(int position) {
		int count = loopAdapter.realCount();
		return count == 0 ? 0 : ((position - 1) % count + count) % count;
	}

	/** Wrapped page of a real position. */
	private int toInner(int real) {
		return real + 1;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		loopAdapter = new LoopAdapter(adapter);
		lastReal = -1;
		super.setAdapter(loopAdapter);
		setCurrentItem(toInner(0), false);
		removeCallbacks(mImageTimerTask);
		if (!isStop) {
			postDelayed(mImageTimerTask, INTERVAL);
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		outerListener = listener;
	}

	/** Keeps the pages at both ends alive instead of building them again after each jump. */
	public void setBoundaryCaching(boolean flag) {
		boundaryCaching = flag;
	}

	public void stopImageTimerTask() {
		isStop = true;
		removeCallbacks(mImageTimerTask);
	}

	private class LoopAdapter extends PagerAdapter {
		private final PagerAdapter adapter;
		private final SparseArray<Object> cache = new SparseArray<Object>();

		LoopAdapter(PagerAdapter adapter) {
			this.adapter = adapter;
		}

		int realCount() {
			return adapter.getCount();
		}

		private boolean isBoundary(int position) {
			return boundaryCaching && (position <= 1 || position >= realCount());
		}

		@Override
		public int getCount() {
			return realCount() == 0 ? 0 : realCount() + 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object cached = cache.get(position);
			if (cached != null) {
				cache.remove(position);
				return cached;
			}
			return adapter.instantiateItem(container, toReal(position));
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (isBoundary(position)) {
				cache.put(position, object);
			} else {
				adapter.destroyItem(container, toReal(position), object);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return adapter.isViewFromObject(view, object);
		}

		@Override
		public void startUpdate(ViewGroup container) {
			adapter.startUpdate(container);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			adapter.finishUpdate(container);
		}
	}
}
