// Stand-in for EasyPhotos (not served by any registry): one picked or taken photo.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    /** The Uri the picker or camera gave. */
    public Uri uri;
    /** A readable local file with the photo's bytes; null when they could not be read. */
    public String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
