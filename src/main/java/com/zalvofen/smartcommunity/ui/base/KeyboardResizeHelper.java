/*
 * Keeps an activity's content view as tall as the visible window area, so it shrinks when the soft
 * keyboard covers the bottom of the screen. Each attach call builds one helper, kept alive by the
 * global-layout listener it registers. On each layout pass the helper measures the visible frame.
 * When its bottom edge has moved, it sets the content view's height and requests a new layout.
 */
package com.zalvofen.smartcommunity.ui.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {
	private View contentView;
	private FrameLayout.LayoutParams contentLayoutParams;
	/**
	 * Starts at 0, so the first layout pass always resizes unless the visible bottom is also 0.
	 */
	private int lastVisibleHeight;
	
	public static void attach(Activity activity) {
		new KeyboardResizeHelper(activity);
	}
	
	private KeyboardResizeHelper(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		// The first child of android.R.id.content is the root of the layout set by setContentView,
		// so attach must run after that call.
		this.contentView = content.getChildAt(0);
		this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				adjustContentHeight();
			}
		});
		
		// Held and changed directly; the cast expects the parent to be the FrameLayout
		// android.R.id.content.
		this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
	}
	
	private void adjustContentHeight() {
		int visibleHeight = getVisibleHeight();
		
		if (visibleHeight == lastVisibleHeight) {
			return;
		}
		
		// Example: a root of 1920 and a visible bottom of 1000 give a difference of 920. That is
		// above 1920/4 = 480, so height = 1920 - 920 = 1000. With a visible bottom of 1900, the
		// difference of 20 takes the else branch and height = 1900. Both branches end at the
		// visible bottom.
		int rootViewHeight = contentView.getRootView().getHeight();
		int heightDiffer = rootViewHeight - visibleHeight;
		
		if (heightDiffer > rootViewHeight / 4) {
			contentLayoutParams.height = rootViewHeight - heightDiffer;
		} else {
			contentLayoutParams.height = visibleHeight;
		}
		
		contentView.requestLayout();
		lastVisibleHeight = visibleHeight;
	}
	
	private int getVisibleHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);

		// The bottom edge, in screen coordinates, of the window area not covered by system UI or
		// the keyboard; it serves as the height.
		return r.bottom;
	}
}
