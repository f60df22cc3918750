/*
 * Supplies Moxy's view state for MakeBetAutoPresenter. getViewState returns null, so a view that
 * attaches later gets only commands sent after it arrives.
 */
package org.melvorix.coupon.impl.make_bet.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * What Moxy's processor would generate for the presenter; it gives no replaying view state, so
 * the presenter's commands go straight to the attached views (BaseBetTypePresenter.views).
 */
public class MakeBetAutoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return null;
    }
}
