package com.drateno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal pager: each child fills the whole view and sits one width to the right of the one
 * before; the view scrolls to the current page.
 */
public class WorkSpace extends ViewGroup {

	public interface OnPageChangedListener {
		void onPageChanged(WorkSpace workSpace, int oldPage, int newPage);
	}

	private OnPageChangedListener onPageChangedListener;
	private int currentPage;

	public WorkSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPageChangedListener(OnPageChangedListener listener) {
		onPageChangedListener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/** Shows the given page and tells the listener. */
	public void snapToPage(int page) {
		int oldPage = currentPage;
		currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
		scrollTo(currentPage * getWidth(), 0);
		if (onPageChangedListener != null) {
			onPageChangedListener.onPageChanged(this, oldPage, currentPage);
		}
	}

	/** Lays the pages out again after they were rebuilt, keeping the current page. */
	public void refresh() {
		requestLayout();
		snapToPage(currentPage);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		scrollTo(currentPage * width, 0);
	}
}
