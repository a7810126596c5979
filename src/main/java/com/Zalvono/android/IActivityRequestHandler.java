package com.Zalvono.android;

/**
 * This is a different type from com.Zalvono.IActivityRequestHandler, so one cannot be used in place
 * of the other.
 */
public interface IActivityRequestHandler {

    public void showAds(boolean show);
}
