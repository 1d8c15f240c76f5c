/*
 * Builds the Unbinder for a CompanyBusinessGuideActivity. Binding happens inside the Unbinder's
 * constructor, so one bind call both finds the views and returns the handle later used to release
 * them.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyBusinessGuideActivity_ViewBinder implements ViewBinder<com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity> {
    @Override
    public Unbinder bind(Finder finder, com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity target, Object source) {
        // Each call creates a new Unbinder that binds at once.
        return new com.zalvofen.smartcommunity.ui.companybusiness.guide.CompanyBusinessGuideActivity_Unbinder<>(target, finder, source);
    }
}
