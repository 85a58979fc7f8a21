/*
 * Installs a Picasso instance whose extra request handler answers i.ytimg.com URIs with a 4×4
 * ARGB_8888 bitmap. The one-argument serve passes a latch already at zero, so loads return at
 * once. The two-argument form lets a test hold every load until it counts the latch down.
 */
package com.elnotix;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/** Makes Picasso.with answer i.ytimg.com with a small bitmap, so no test goes to the network. */
class Thumbnails {

    static void serve(Context context) {
        // A latch created at 0 makes await return immediately.
        serve(context, new CountDownLatch(0));
    }

    /** As serve, but each thumbnail waits until release counts down. */
    static void serve(Context context, final CountDownLatch release) {
        Picasso picasso = new Picasso.Builder(context).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return "i.ytimg.com".equals(data.uri.getHost());
            }

            @Override
            public Result load(Request request, int networkPolicy) throws IOException {
                try {
                    // Runs on Picasso's worker thread, so waiting here holds back only the load,
                    // not the main looper.
                    release.await();
                } catch (InterruptedException e) {
                    // An interruption becomes an IOException, which Picasso reports as a failed
                    // load.
                    throw new IOException(e);
                }
                return new Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build();
        // Overwrites Picasso's private static singleton, so later Picasso.with calls return this
        // instance. It must run before the code under test first calls Picasso.with.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }
}
