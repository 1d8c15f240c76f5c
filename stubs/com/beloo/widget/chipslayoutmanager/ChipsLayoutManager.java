// Stand-in for ChipsLayoutManager 0.3.7 (com.beloo.widget:ChipsLayoutManager, not served by any
// registry). Plain: it lays the chips out in rows of at most the set number of views, as an
// even grid (a GridLayoutManager, so a LinearLayoutManager too); the gravity resolver, row
// strategy and last-row setting of the real flow layout are accepted and not used.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class ChipsLayoutManager extends GridLayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private boolean scrollingEnabled = true;

    private ChipsLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }

    public static class Builder {
        private final Context context;
        private int maxViewsInRow = 1;
        private boolean scrollingEnabled = true;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxViewsInRow(int maxViewsInRow) {
            this.maxViewsInRow = Math.max(1, maxViewsInRow);
            return this;
        }

        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            this.scrollingEnabled = scrollingEnabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver gravityResolver) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public StrategyBuilder setRowStrategy(int rowStrategy) {
            return new StrategyBuilder(this);
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager(context, maxViewsInRow);
            manager.scrollingEnabled = scrollingEnabled;
            return manager;
        }
    }

    public static class StrategyBuilder {
        private final Builder builder;

        private StrategyBuilder(Builder builder) {
            this.builder = builder;
        }

        public Builder withLastRow(boolean withLastRow) {
            return builder;
        }
    }
}
