/*
 * Accumulates lifetime play statistics. For each hit count from 0 to MAX_HITS it keeps how many
 * games ended with that many hits and what they won, plus the total amount bet. Games played and
 * total win are not stored but summed from the per-hit arrays. The setters restore saved values
 * one field at a time.
 */
package com.eldavia.kenomaster.game;

public class Stats {
    private long[] hitCount;
    private long[] hitWin;
    private long totalBet;

    public Stats() {
        // Eleven slots cover hit counts 0 through Board.MAX_HITS inclusive; a hit count outside
        // that range throws in add, in the getters and in the setters.
        hitCount = new long[11];
        hitWin = new long[11];
        reset();
    }

    public void reset() {
        for (int i = 0; i <= Board.MAX_HITS; i++) {
            hitCount[i] = 0;
            hitWin[i] = 0;
        }
        totalBet = 0;
    }

    public void add(int hits, long win, long bet) {
        hitCount[hits]++;
        hitWin[hits] += win;
        totalBet += bet;
    }

    public long getHitCount(int hits) {
        return hitCount[hits];
    }

    public float getHitPercent(int hits) {
        long games = getGamesPlayed();
        if (games > 0) {
            // Example: 3 games with this hit count out of 25 played gives 3 * 100 / 25 = 12.0.
            // With no games played it returns 0 instead of dividing by zero.
            return hitCount[hits] * 100.0f / games;
        } else {
            return (float) 0.00;
        }
    }

    public long getHitWin(int hits) {
        return hitWin[hits];
    }

    public long getGamesPlayed() {
        long games = 0;
        for (int i = 0; i <= Board.MAX_HITS; i++) {
            games += hitCount[i];
        }
        return games;
    }

    public long getTotalWin() {
        long gain = 0;
        for (int i = 0; i <= Board.MAX_HITS; i++) {
            gain += hitWin[i];
        }
        return gain;
    }

    public long getTotalBet() {
        return totalBet;
    }

    public void setHitCount(int hits, long count) {
        hitCount[hits] = count;
    }

    public void setHitWin(int hits, long win) {
        hitWin[hits] = win;
    }

    public void setTotalBet(long bet) {
        totalBet = bet;
    }
}
