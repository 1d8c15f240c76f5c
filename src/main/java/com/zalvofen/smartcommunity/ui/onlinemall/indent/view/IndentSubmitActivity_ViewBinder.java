/*
 * Binding entry point for the submit screen: bind casts the activity argument to
 * IndentSubmitActivity, and createUnbinder builds an IndentSubmitBinding over it, which the caller
 * keeps to release the views later.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.view;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class IndentSubmitActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object activity, Object unbinderProvider) {
    return createUnbinder(finder, (IndentSubmitActivity) activity, unbinderProvider);
  }

  public Unbinder createUnbinder(Finder finder, IndentSubmitActivity target, Object source) {
    return new IndentSubmitBinding<IndentSubmitActivity>(target, finder, source);
  }
}
