/*
 * Connects MyIndentAfterPayFragment to its inflated layout. The constructor finds the list and the
 * refresh layout in source and assigns them to the fragment's fields, failing if either view is
 * missing or has the wrong type. unbind sets both fields back to null.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class MyIndentAfterPayFragmentBinding<T extends MyIndentAfterPayFragment> implements Unbinder {

	protected T target;

	public MyIndentAfterPayFragmentBinding(T target, butterknife.internal.Finder finder, Object source) {

		this.target = target;

		target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_myindent_lv, "field 'recyclerView'", RecyclerView.class);
		target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_myindent_pcfl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one clears target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recyclerView = null;
		target.smartRefreshLayout = null;

		this.target = null;
	}
}
