/*
 * Checks the game rules that run without Android: pay-table payouts, the ten-mark limit and hit
 * counting on the board, and the totals kept by Stats.
 */
package com.eldavia.kenomaster.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The game's rules that need no device: pay table, spot limit and statistics. */
public class RulesTest {

    @Test
    public void payTablePaysByMarkedAndHitTimesTheBet() {
        PayTable table = new PayTable();
        // getPayout takes marked spots, hits and bet. The result is the table entry times the bet:
        // 1 of 1 pays 3, so a bet of 5 gives 15.
        assertEquals(3 * 5, table.getPayout(1, 1, 5));
        assertEquals(50000 * 2, table.getPayout(10, 10, 2));
        assertEquals(0, table.getPayout(10, 3, 5));
        // With no marks, or 5 marked and none hit, the payout is 0 and not an error.
        assertEquals(0, table.getPayout(0, 0, 5));
        assertEquals(0, table.getPayout(5, 0, 5));
    }

    @Test
    public void aBoardTakesTenMarksAndCountsHitsOnMarkedSpotsOnce() {
        Board board = new Board();
        for (int i = 0; i < 10; i++) {
            assertTrue(board.setMark(i));
        }
        assertFalse(board.setMark(10));
        assertEquals(10, board.numMarked);
        // Marking a spot that is already marked returns true and removes the mark, so the count
        // falls back to 9.
        assertTrue(board.setMark(0));
        assertEquals(9, board.numMarked);

        board.setHit(1);
        board.setHit(1);
        // Spot 1 is hit twice but counts once. Spot 50 is not marked, so it adds to numHits only.
        board.setHit(50);
        assertEquals(2, board.numHits);
        assertEquals(1, board.numMarkedHits);
    }

    @Test
    public void statsCountGamesWinsAndHitPercent() {
        Stats stats = new Stats();
        // With no games played the percentage is 0, not the result of dividing by zero.
        assertEquals(0f, stats.getHitPercent(2), 0f);
        stats.add(2, 10, 5);
        stats.add(2, 10, 5);
        stats.add(0, 0, 5);
        stats.add(5, 100, 5);
        assertEquals(4, stats.getGamesPlayed());
        // Two of the four games had exactly 2 hits, which gives 50%.
        assertEquals(50f, stats.getHitPercent(2), 0f);
        assertEquals(120, stats.getTotalWin());
        assertEquals(20, stats.getTotalBet());
    }
}
