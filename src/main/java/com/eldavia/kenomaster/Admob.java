/*
 * Polled contract for rewarded video ads: callers trigger display, then read load, failure and
 * reward state.
 */
package com.eldavia.kenomaster;

public interface Admob {
    void reset();
    void showAd();
    boolean hasLoadedRewardVideo();
    boolean hasAdFailedToLoad();
    boolean hasReward();
    String getRewardType();
    int getRewardAmount();
}
