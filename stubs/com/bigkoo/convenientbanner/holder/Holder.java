// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo:convenientbanner, not served by any registry).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view and fills it with that page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
