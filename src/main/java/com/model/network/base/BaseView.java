package com.model.network.base;

/**
 * A screen that requests run for: activities and fragments show loading and messages through it,
 * and {@link com.model.network.mvc.CompletableCall#enqueue(BaseView, com.model.network.mvc.NetWorkCallback)}
 * drops results once it is gone.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    /**
     * Results are dropped only for an Activity or Fragment; other implementers always get them.
     */
    void showToast(String msg);
}
