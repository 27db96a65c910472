package com.eldavia.kenomaster.utils;

import com.eldavia.kenomaster.game.Assets;

import java.util.Arrays;
import java.util.List;

/**
 * The in-app credit packs: their product ids, the credits each gives and their display names.
 */
public class BillingConstants {
    private static final List<String> SKUS = Arrays.asList("rookie_pack", "grinder_pack",
            "high_roller_pack", "pro_pack", "mega_pack", "ultimate_pack");
    private static final long[] CREDITS = {2_500, 7_500, 25_000, 125_000, 1_000_000, 10_000_000};

    /**
     * Product details as the store reports them.
     */
    public static class SkuInfo {
        public String sku;
        public String type;
        public String price;
        public String currencyCode;
        public String title;
        public String description;
    }

    public static List<String> getSkuList() {
        return SKUS;
    }

    /**
     * Credits given for the pack; an unknown product id gives 0.
     */
    public static long getCredits(String sku) {
        int index = SKUS.indexOf(sku);
        return index < 0 ? 0 : CREDITS[index];
    }

    /**
     * The pack's localized name from the "<sku>_name" string; an unknown product id gives "".
     */
    public static String getProductName(String sku) {
        return SKUS.contains(sku) ? Assets.i.s.get(sku + "_name") : "";
    }
}
