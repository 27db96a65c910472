/*
 * Wraps another i00 and shifts positions by the fixed amount b. Position arguments have b
 * subtracted before they reach the wrapped a, and returned positions have b added. The values
 * Long.MIN_VALUE and -9223372036854775807L pass through unshifted. f unwraps each N00 stream on
 * the way in and rewraps the streams on the way out. h stores the caller's callback in c and
 * registers this object with a, so the k and n calls reach the caller with this wrapper as their
 * argument.
 */
package com.google.android.gms.internal.ads;

public final class O00 implements i00, h00 {
    public h00 c;
    public final i00 a;
    public final long b;

    public O00(i00 source, long offsetUs) {
        this.a = source;
        this.b = offsetUs;
    }

    @Override
    public final long a(long positionUs) {
        i00 source = this.a;
        long offsetUs = this.b;
        // For example, with b = 1000, a(5000) asks a for 4000, and if a returns 4200 the caller
        // gets 5200.
        return source.a(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public final long b() {
        long bufferedPositionUs = this.a.b();
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + this.b;
    }

    @Override
    public final void c(long positionUs) {
        this.a.c(positionUs - this.b);
    }

    @Override
    public final long d() {
        long nextLoadPositionUs = this.a.d();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + this.b;
    }

    @Override
    public final void e(long positionUs) {
        long sourcePositionUs = positionUs - this.b;
        this.a.e(sourcePositionUs);
    }

    @Override
    public final long f(z10[] selections, boolean[] retainFlags, I00[] streams, boolean[] resetFlags, long positionUs) {
        I00[] sourceStreams = new I00[streams.length];
        // Each non-null stream must be an N00, and its inner stream a is what the wrapped object
        // sees.
        for (int i = 0; i < streams.length; i++) {
            N00 stream = (N00) streams[i];
            sourceStreams[i] = stream != null ? stream.a : null;
        }
        long offsetUs = this.b;
        long result = this.a.f(selections, retainFlags, sourceStreams, resetFlags, positionUs - offsetUs);
        // After a.f, a null inner stream clears its slot. A new or changed inner stream gets a
        // fresh N00 with the same offset, and an unchanged one keeps its existing wrapper.
        for (int i2 = 0; i2 < streams.length; i2++) {
            I00 sourceStream = sourceStreams[i2];
            if (sourceStream == null) {
                streams[i2] = null;
            } else {
                I00 stream = streams[i2];
                if (stream == null || ((N00) stream).a != sourceStream) {
                    streams[i2] = new N00(sourceStream, offsetUs);
                }
            }
        }
        return result + offsetUs;
    }

    @Override
    public final R00 g() {
        return this.a.g();
    }

    @Override
    public final void h(h00 callback, long positionUs) {
        this.c = callback;
        long sourcePositionUs = positionUs - this.b;
        // Registering this instead of the callback lets k and n be relayed with this wrapper as
        // their argument.
        this.a.h(this, sourcePositionUs);
    }

    @Override
    public final long i() {
        long discontinuityUs = this.a.i();
        return discontinuityUs == -9223372036854775807L ? -9223372036854775807L : discontinuityUs + this.b;
    }

    @Override
    public final void j() {
        this.a.j();
    }

    @Override
    public final void k(J00 loader) {
        h00 callback = this.c;
        // getClass throws NullPointerException if h was never called to set c.
        callback.getClass();
        callback.k(this);
    }

    @Override
    public final long l(long positionUs, MX parameters) {
        i00 source = this.a;
        long offsetUs = this.b;
        return source.l(positionUs - offsetUs, parameters) + offsetUs;
    }

    @Override
    public final boolean m(lX request) {
        kX builder = new kX(0);
        builder.b = request.b;
        builder.c = request.c;
        long offsetUs = this.b;
        // Copies b and c unchanged and shifts only a; for example, a = 3000 with b = 1000 becomes
        // 2000.
        builder.a = request.a - offsetUs;
        lX shiftedRequest = new lX(builder);
        return this.a.m(shiftedRequest);
    }

    @Override
    public final void n(i00 source) {
        h00 callback = this.c;
        callback.getClass();
        callback.n(this);
    }

    @Override
    public final boolean s() {
        return this.a.s();
    }
}
