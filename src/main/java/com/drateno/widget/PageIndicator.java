package com.drateno.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.drateno.townsmen7free.R;

/**
 * A row of page dots: the current page's dot drawn with the selected drawable, the others with the
 * normal one.
 */
public class PageIndicator extends View {

	private Drawable normalIndicator;
	private Drawable selectedIndicator;
	private int spacing;
	private int pageCount;
	private int currentPage;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
		normalIndicator = a.getDrawable(R.styleable.PageIndicator_drawable);
		selectedIndicator = a.getDrawable(R.styleable.PageIndicator_selectedDrawable);
		spacing = a.getDimensionPixelSize(R.styleable.PageIndicator_spacing, 0);
		pageCount = a.getInt(R.styleable.PageIndicator_num, 0);
		currentPage = a.getInt(R.styleable.PageIndicator_selectedPosition, 0);
		a.recycle();
	}

	public void setPageCount(int count) {
		pageCount = count;
		requestLayout();
		invalidate();
	}

	public void setNormalIndicator(int drawableRes) {
		normalIndicator = getResources().getDrawable(drawableRes);
		requestLayout();
		invalidate();
	}

	public void setSelectedIndicator(int drawableRes) {
		selectedIndicator = getResources().getDrawable(drawableRes);
		requestLayout();
		invalidate();
	}

	public void setIndicatorSpacing(int spacing) {
		this.spacing = spacing;
		requestLayout();
		invalidate();
	}

	public void setCurrentPage(int page) {
		currentPage = page;
		invalidate();
	}

	private int dotWidth() {
		return normalIndicator == null ? 0 : normalIndicator.getIntrinsicWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = pageCount * dotWidth() + Math.max(pageCount - 1, 0) * spacing;
		int height = normalIndicator == null ? 0 : normalIndicator.getIntrinsicHeight();
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int step = dotWidth() + spacing;
		int left = (getWidth() - (pageCount * step - spacing)) / 2;
		for (int i = 0; i < pageCount; i++) {
			Drawable dot = i == currentPage ? selectedIndicator : normalIndicator;
			if (dot != null) {
				int top = (getHeight() - dot.getIntrinsicHeight()) / 2;
				dot.setBounds(left + i * step, top, left + i * step + dot.getIntrinsicWidth(), top + dot.getIntrinsicHeight());
				dot.draw(canvas);
			}
		}
	}
}
