/*
 * Gives a RecyclerView a vertical layout manager, an optional divider or grid spacing decoration,
 * and a DefaultItemAnimator. The three linear helpers differ only in which divider drawable they
 * use, if any; the grid helper takes a column count and a spacing value. Each call adds a new
 * decoration, so calling a helper twice on one list stacks dividers or spacing.
 */
package app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.support.v7.widget.DefaultItemAnimator;
import com.zalvofen.smartcommunity.R;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class RecyclerViewUtil {
    public static void setupLinearList(RecyclerView list, Context context) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // DividerItemDecoration uses the drawable's intrinsic height as the gap drawn between
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_tran_shape));
        list.addItemDecoration(dividerItemDecoration);
        list.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setupLinearListWithSmallDivider(RecyclerView list, Context context) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_tran_5dp_shape));
        list.addItemDecoration(dividerItemDecoration);
        list.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setupLinearListWithDivider(RecyclerView list, Context context, int drawable) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Pass 0 for a plain list with no divider; any positive value is used as a drawable
        // resource id.
        if (drawable > 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, drawable));
            list.addItemDecoration(dividerItemDecoration);
        }

        list.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setupGridList(RecyclerView list, Context context, int column, float space) {
        // The orientation constant comes from LinearLayoutManager, which GridLayoutManager
        // extends, so it holds the same value.
        GridLayoutManager layoutManager = new GridLayoutManager(context, column, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        // space is passed through ScreenUtils.dip2px before the decoration is built. A value of 0
        // or less adds no spacing decoration.
        if (space > 0) {
            list.addItemDecoration(new GridSpacingItemDecoration(column, ScreenUtils.dip2px(context, space), false));
        }

        list.setItemAnimator(new DefaultItemAnimator());
    }
}
