package org.melvorix.ui_common.utils

/** Whether deleting a promo code is disabled. The settings screens only hand it on. */
class GetPromoDeleteDisabledUseCase
