package com.zalvofen.smartcommunity.ui.utils;

import ap.g_2;

import butterknife.Unbinder;

/**
 * Casts the target to ContactsActivity, so any other type throws ClassCastException.
 */
public final class ContactsActivity_ViewBinder implements g_2 {
  @Override
  public Unbinder bind(ap.b_2 finder, Object target, Object source) {
    return createUnbinder(finder, (ContactsActivity) target, source);
  }

  public Unbinder createUnbinder(ap.b_2 finder, ContactsActivity target, Object source) {
    return new ContactsActivityUnbinder<>(target, finder, source);
  }
}
