/*
 * Holds totalBet and two eleven-slot counters indexed 0 to 10; the constructor and reset zero all
 * of them.
 */
package app.game;

public final class HitStats {
    public long totalBet;

    public final long[] hitCounts = new long[11];

    public final long[] hitWins = new long[11];

    public HitStats() {
        reset();
    }

    public final void reset() {
        for (int i = 0; i <= 10; i++) {
            this.hitCounts[i] = 0;
            this.hitWins[i] = 0;
        }
        this.totalBet = 0;
    }
}
