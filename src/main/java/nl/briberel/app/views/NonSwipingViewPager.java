/*
 * Pages only from code. Both setCurrentItem overloads jump without animation, and touch events are
 * neither intercepted nor consumed, so swipes are left to other handlers.
 */
package nl.briberel.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager with disabled left right swiping.
 */
public class NonSwipingViewPager extends ViewPager {
	public NonSwipingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, false);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
