/*
 * ButterKnife view binder for FunctionAdviceActivity: bind returns a
 * FunctionAdviceActivityUnbinder built from the target, finder and source, which the caller can
 * later unbind.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class FunctionAdviceActivity_ViewBinder implements ViewBinder<FunctionAdviceActivity>
{
    @Override
    public Unbinder bind(Finder finder, FunctionAdviceActivity target, Object source) {
        return new FunctionAdviceActivityUnbinder<>(target, finder, source);
    }
}
