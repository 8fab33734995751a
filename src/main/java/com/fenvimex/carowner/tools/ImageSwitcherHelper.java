/*
 * Lazily created singleton that wraps the EasyPhotos picker for camera capture, single and
 * multiple photo selection and video selection, and adds a system crop step, gallery saving and
 * media scanning. Each picker has a callback form and a request-code form; with the request code,
 * the result goes to the activity's own result handling. The crop variants take the first picked
 * photo's Uri and pass it to cropPhoto. cropPhoto starts the crop screen with REQUEST_CROP and
 * writes its output to cropImgUri, which is built once in the constructor. The Glide-backed image
 * engine is shared by every album picker.
 */
package com.fenvimex.carowner.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.util.ArrayList;

public class ImageSwitcherHelper {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out an instance
     * before its constructor has finished.
     */
    private static volatile ImageSwitcherHelper mInstance;
    /**
     * Request codes used by the forms without a callback, so the activity can tell album and
     * camera results apart.
     */
    private static final int GET_BY_ALBUM = 0x0011;
    private static final int GET_BY_CAMERA = 0x0012;


    /**
     * Appended to the app's package name to form the FileProvider authority, which must match a
     * provider declared in the app manifest.
     */
    private static final String PROVIDE_NAME=".chat.fileprovider";
    /**
     * Public so the calling activity can recognise the crop result in its result handling.
     */
    public static final int REQUEST_CROP = 8888;
    /**
     * Output target for the crop screen; it is set once at construction and stays null if building
     * it throws.
     */
    private Uri cropImgUri;

    private ImageSwitcherHelper(){
        initCropPath();
        initImageEngine();
    }

    public static ImageSwitcherHelper getInstance(){
        if (mInstance==null){
            synchronized (ImageSwitcherHelper.class){
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance==null){
                    mInstance=new ImageSwitcherHelper();
                }
            }
        }
        return mInstance;
    }


    public String getCropPath(){
        return FileHelper.getRootFile()+"/photo_crop.jpg";
    }

    private void initCropPath(){
        try {
            cropImgUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().toString() + "/photo_crop.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ImageEngine mImageEngine;
    /**
     * Rebuilds the engine if it is missing, so album pickers always receive an engine.
     */
    private ImageEngine getImageEngine() {
        if (mImageEngine==null){
            initImageEngine();
        }
        return mImageEngine;
    }

    private void initImageEngine(){
        mImageEngine=new ImageEngine() {
            @Override
            public void loadPhoto(Context context, Uri uri, ImageView imageView) {
                // Still images, GIFs shown as bitmaps and animated GIFs are all loaded the same
                // way through Glide into the given view.
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public void loadGif(Context context, Uri uri, ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public Bitmap getCacheBitmap(Context context, Uri uri, int i, int i1) {
                return null;
            }
        };
    }

    public void byCamera(Activity mActivity,SelectCallback callback){
        // The authority is built per call from the activity's package name, so it follows whatever
        // package the app runs under.
        EasyPhotos.createCamera(mActivity).setFileProviderAuthority(mActivity.getPackageName()+PROVIDE_NAME)
                .start(callback);
    }

    public void byCamera(Activity mActivity){
        EasyPhotos.createCamera(mActivity).setFileProviderAuthority(mActivity.getPackageName()+PROVIDE_NAME)
                .start(GET_BY_CAMERA);
    }

    public void byCameraCrop(final Activity mActivity, final int aspectX, final int aspectY, final int width, final int height){
        byCamera(mActivity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Nothing is cropped when the result list is empty; when it holds more than one
                // photo, only the first is cropped.
                if (!photos.isEmpty()) {
                    Photo mPhoto = photos.get(0);
                    cropPhoto(mActivity,mPhoto.uri,aspectX,aspectY,width,height);
                }
            }
        });
    }


    public void byAlbumSingleSelect(Activity mActivity,SelectCallback callback){
        // The clean and puzzle menus are turned off, so the picker offers plain selection only.
        EasyPhotos.createAlbum(mActivity, false, getImageEngine())
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .start(callback);
    }

    public void byAlbumSingleSelect(Activity mActivity){
        EasyPhotos.createAlbum(mActivity, false, getImageEngine())
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .start(GET_BY_ALBUM);
    }

    public void byAlbumSingleSelectCrop(final Activity mActivity, final int aspectX, final int aspectY, final int width, final int height){
        byAlbumSingleSelect(mActivity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // As with the camera variant, an empty result skips the crop and only the first
                // photo is used.
                if (!photos.isEmpty()) {
                    Photo mPhoto = photos.get(0);
                    cropPhoto(mActivity,mPhoto.uri,aspectX,aspectY,width,height);

                }
            }
        });
    }

    public void byAlbumMultiSelect(Activity mActivity, int maxNum,SelectCallback callback){
        // maxNum is passed to setCount, which caps how many images the user can pick.
        baseImageSwitcher(mActivity,maxNum,callback);
    }


    public void byVideoSingle(Activity mActivity,SelectCallback callback){
        baseVideoSwitcher(mActivity,callback);
    }

    private void baseImageSwitcher(Activity mActivity,int maxNum,SelectCallback callback){
        EasyPhotos.createAlbum(mActivity, false, getImageEngine())
                .setGif(false)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .setCount(maxNum)
                .start(callback);
    }

    private void baseVideoSwitcher(Activity mActivity, SelectCallback callback){
        // GIFs are excluded and only videos lasting from 1 to 11 seconds are offered.
        EasyPhotos.createAlbum(mActivity, false, getImageEngine())
                .setGif(false)
                .setVideo(true)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .onlyVideo()
                .setVideoMinSecond(1)
                .setVideoMaxSecond(11)
                .start(callback);
    }


    /**
     * 照片裁剪方法
     */
    private void cropPhoto(Activity activity, Uri mUri, int mAspectX, int mAspectY, int mOutputX, int mOutputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        setIntentDataAndType(intent,mUri);
        // crop为true时是能够裁剪图片
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        // scale and scaleUpIfNeeded let a smaller source be enlarged to the requested outputX by
        // outputY size.
        intent.putExtra("scale", true);
        //return-data为true时,直接返回bitmap可能会很占内存，不建议
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);

        // The cropped image is written to cropImgUri rather than returned in the result Intent.
        intent.putExtra("output", cropImgUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        try {
            // If no app handles the crop action, the exception is caught and printed, and the
            // activity gets no REQUEST_CROP result.
            activity.startActivityForResult(intent, REQUEST_CROP);
            File file=new File(getCropPath());
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setIntentDataAndType(Intent intent, Uri mUri) {
        // From Android N onward, the grant flags give the crop app temporary read and write access
        // to the Uri; before N only data and type are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(mUri, "image/*");
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 同时授予写权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(mUri, "image/*");
        }
    }

    public void saveImageToGallery(Activity mActivity, Bitmap mBitmap,SaveBitmapCallBack saveBitmapCallBack) {
        // From Android M, saving happens only if write-storage permission is already granted;
        // otherwise nothing is saved and the callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                saveBitmap(mActivity,mBitmap,saveBitmapCallBack);
            }
        } else {
            saveBitmap(mActivity,mBitmap,saveBitmapCallBack);
        }

    }

    private void saveBitmap(Activity mActivity, Bitmap mBitmap,SaveBitmapCallBack saveBitmapCallBack) {
        File path = new File(FileHelper.getYaoChatRootFile());
        EasyPhotos.saveBitmapToDir(mActivity, path.getPath(), "YaoChat", mBitmap, true, saveBitmapCallBack);
    }

    //刷新相册
    public void updateMedia(Context mContext, String mPath) {
        // Delegates to EasyPhotos so the gallery picks up a file saved at mPath.
        EasyPhotos.notifyMedia(mContext, mPath);
    }

    public void updateVideoMedia(Context mContext, String mPath) {
        // Sends a media-scanner broadcast with a file Uri built from the path so the gallery
        // indexes the video.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(mPath);
        Uri uri = Uri.parse("file://" + file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }
}
