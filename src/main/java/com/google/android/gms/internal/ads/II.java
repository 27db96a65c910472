/*
 * Parcelable holding an int a and a byte array b, which writeToParcel writes as fields 1 and 2
 * inside one framed object.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import support.ParcelWriter;

public final class II extends ParcelableBase {
    public static final Parcelable.Creator<II> CREATOR = new JI();
    public final int a;
    public final byte[] b;

    /**
     * Arguments come as data, then count, the reverse of the field order a, b.
     */
    public II(byte[] data, int count) {
        this.a = count;
        this.b = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from begin must be handed to finish after every field is written.
        int start = ParcelWriter.begin(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.a);
        ParcelWriter.writeByteArray(parcel, 2, this.b);
        ParcelWriter.finish(start, parcel);
    }
}
