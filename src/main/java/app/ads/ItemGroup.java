/*
 * A group of items plus a flag, with a check for whether the group matches. Item copies its token
 * and label from its Builder.
 */
package app.ads;

import java.util.ArrayList;

public final class ItemGroup {
    public boolean flagged;
    public Options owner;
    public com.google.android.gms.internal.play_billing.Q_2 items;
    public ArrayList pending;

    /**
     * Returns true when any item passes ItemPredicate(0). flagged is read only when no item does.
     * owner must be non-null, or this throws NullPointerException.
     */
    public final boolean hasMatchingItem() {
        owner.getClass();
        return this.items.stream().anyMatch(new ItemPredicate(0)) || flagged;
    }

    public static final class Options {
    }

    public static final class Item {

        public final ProductEntry token;
        public final String label;

        public static final class Builder {
            public ProductEntry token;
            public String label;
        }

        public Item(Builder builder) {
            this.token = builder.token;
            this.label = builder.label;
        }

        public final ProductEntry getToken() {
            return this.token;
        }
    }
}
