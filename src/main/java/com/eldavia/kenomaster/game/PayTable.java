/*
 * Holds fixed payout multipliers for each pair of marked count and hit count, stored zero-based,
 * so payOut[m-1][h-1] is the multiplier for m marks and h hits. Cells not set below stay 0,
 * meaning no win.
 */
package com.eldavia.kenomaster.game;

import java.util.Arrays;

public class PayTable {
    public long[][] payOut;

    public PayTable() {
        init();
    }

    private void init() {
        payOut = new long[10][10];
        for (int i = 0; i < 10; i++)
            Arrays.fill(payOut[i], 0);

        payOut[0][0] = 3;

        payOut[1][1] = 14;

        payOut[2][1] = 2;
        payOut[2][2] = 42;

        payOut[3][1] = 2;
        payOut[3][2] = 5;
        payOut[3][3] = 91;

        payOut[4][2] = 3;
        payOut[4][3] = 12;
        payOut[4][4] = 810;

        payOut[5][2] = 3;
        payOut[5][3] = 4;
        payOut[5][4] = 70;
        payOut[5][5] = 1600;

        payOut[6][2] = 1;
        payOut[6][3] = 2;
        payOut[6][4] = 21;
        payOut[6][5] = 400;
        payOut[6][6] = 7000;

        payOut[7][3] = 2;
        payOut[7][4] = 12;
        payOut[7][5] = 98;
        payOut[7][6] = 1652;
        payOut[7][7] = 10000;

        payOut[8][3] = 1;
        payOut[8][4] = 6;
        payOut[8][5] = 44;
        payOut[8][6] = 335;
        payOut[8][7] = 4700;
        payOut[8][8] = 25000;

        payOut[9][4] = 5;
        payOut[9][5] = 24;
        payOut[9][6] = 142;
        payOut[9][7] = 1000;
        payOut[9][8] = 4500;
        payOut[9][9] = 50000;
    }

    public long getPayout(int mark, int hits, long bet) {
        // Index is one less than values due to zero based array

        if ((mark > 0) && (hits > 0)) {
            // The multiplier is scaled by the bet: 4 marks with 3 hits reads payOut[3][2] = 5, so
            // a bet of 5 pays 25. Zero marks or zero hits always pay 0, and a mark or hit count
            // above 10 runs off the array.
            return payOut[mark-1][hits-1] * bet;
        } else {
            return 0;
        }
    }
}
