/*
 * injectViewModelFactory writes SaleDialog's lateinit field directly, which Java can do because a
 * lateinit field is public like its setter.
 */
package org.melvorix.dravenor.sale.presentation.dialog.sale;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

/** Dagger-style members injector of SaleDialog. */
public final class SaleDialog_MembersInjector {
  private SaleDialog_MembersInjector() {
  }

  public static void injectViewModelFactory(SaleDialog instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
