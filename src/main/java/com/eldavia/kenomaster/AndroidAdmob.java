/*
 * Android side of the rewarded-ad contract, holding ad and reward state in public fields that the
 * game reads back through the Admob getters. showAd forwards to the launcher activity only when
 * isAdLoaded is true, and handleReward records a granted reward that stays visible until reset
 * clears it.
 */
package com.eldavia.kenomaster;

public class AndroidAdmob implements Admob {
    private final AndroidLauncher activity;

    public boolean isAdLoaded;
    public boolean hasReward;
    public boolean adFailedToLoad;
    public boolean loadingAd;
    public String rewardType;
    public int rewardAmount;

    public AndroidAdmob(AndroidLauncher activity) {
        this.activity = activity;
        isAdLoaded = false;
    }

    @Override
    public void reset() {
        // Clears the reward and the failure flag but leaves isAdLoaded and loadingAd as they are.
        hasReward = false;
        rewardType = "";
        rewardAmount = 0;
        adFailedToLoad = false;
    }

    @Override
    public void showAd() {
        if (isAdLoaded) {
            activity.showAd();
        }
    }

    @Override
    public boolean hasAdFailedToLoad() {
        return adFailedToLoad;
    }

    @Override
    public boolean hasLoadedRewardVideo() {
        return isAdLoaded;
    }

    @Override
    public boolean hasReward() {
        return hasReward;
    }

    @Override
    public String getRewardType() {
        return rewardType;
    }

    @Override
    public int getRewardAmount() {
        return rewardAmount;
    }

    public void handleReward(String rewardType, int rewardAmount) {
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
        this.hasReward = true;
    }
}
