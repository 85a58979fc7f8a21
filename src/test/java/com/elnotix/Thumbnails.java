package com.elnotix;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.robolectric.util.ReflectionHelpers;

/** Makes Picasso.with answer i.ytimg.com with a small bitmap, so no test goes to the network. */
class Thumbnails {

    static void serve(Context context) {
        Picasso picasso = new Picasso.Builder(context).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return "i.ytimg.com".equals(data.uri.getHost());
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                return new Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }
}
