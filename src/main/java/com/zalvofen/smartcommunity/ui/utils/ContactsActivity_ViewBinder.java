/*
 * Casts the bind target to ContactsActivity, which throws for any other type. It then returns a
 * new ContactsActivityUnbinder built from the finder, that activity and the view source.
 */
package com.zalvofen.smartcommunity.ui.utils;

import butterknife.internal.ViewBinder;

import butterknife.Unbinder;

public final class ContactsActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return createUnbinder(finder, (ContactsActivity) target, source);
  }

  public Unbinder createUnbinder(butterknife.internal.Finder finder, ContactsActivity target, Object source) {
    return new ContactsActivityUnbinder<>(target, finder, source);
  }
}
