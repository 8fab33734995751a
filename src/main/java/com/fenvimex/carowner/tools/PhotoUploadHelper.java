package com.fenvimex.carowner.tools;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.network.GetData;
import com.fenvimex.carowner.requestbean.ImageUploadReq;
import com.fenvimex.carowner.responbean.ImageUploadRsp;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Picks one image from the album through ImageSwitcherHelper and uploads it to /image/upload
 * with MyApp.UploadImage, shared by the photo steps of both certifications and MyDataActivity.
 */
public class PhotoUploadHelper {

    /**
     * The callback is made for the picked file, so the screen knows which file it previews.
     */
    public static void pick(final Activity activity, final Function<File, Callback> callbackFor) {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(activity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // path names a readable copy of the picked image, null when it could not be read.
                if (photos.isEmpty() || photos.get(0).path == null) {
                    return;
                }
                File file = new File(photos.get(0).path);
                LoadingTools.showLoading(activity).show();
                MyApp.getInstance().UploadImage(GetData.requestImgUrl(new ImageUploadReq()), "image", file, callbackFor.apply(file));
            }
        });
    }

    /**
     * Same pick and upload; the answer is parsed on OkHttp's thread and handed to onUploaded on
     * the UI thread only when the upload succeeded.
     */
    public static void pick(final Activity activity, final BiConsumer<File, ImageUploadRsp> onUploaded) {
        pick(activity, file -> new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    LoadingTools.dismissLoading();
                    ToastUtil.Toast(activity, "上传失败!");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ImageUploadRsp rsp = JSON.parseObject(response.body().string(), ImageUploadRsp.class);
                activity.runOnUiThread(() -> {
                    LoadingTools.dismissLoading();
                    // An error status or an empty body parses to no answer at all.
                    if (rsp == null) {
                        ToastUtil.Toast(activity, "上传失败!");
                    } else if (rsp.IsOk) {
                        onUploaded.accept(file, rsp);
                    } else {
                        ToastUtil.Toast(activity, rsp.MsgContent);
                    }
                });
            }
        });
    }
}
