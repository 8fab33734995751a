// Stand-in for EasyPhotos (not served by any registry): the outcome of EasyPhotos.saveBitmapToDir.
package com.huantansheng.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

public interface SaveBitmapCallBack {
    void onSuccess(File file);

    void onIOFailed(IOException exception);
}
