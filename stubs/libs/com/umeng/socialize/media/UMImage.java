// Stand-in for Umeng share (not served by any registry): an image to share, by URL or as a bitmap;
// nothing is shared here, so neither is kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
