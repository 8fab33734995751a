// Stand-in for EasyPhotos (not served by any registry): builds the system's pick intent
// (ACTION_GET_CONTENT) or capture intent (ACTION_IMAGE_CAPTURE) and delivers the result.
// start(SelectCallback) adds a headless platform Fragment to the activity; the fragment starts the
// intent and gets onActivityResult itself, so the activity does not have to forward results.
// Photo.path: a picked Uri's bytes are copied through the ContentResolver into <cache>/easyphotos/
// and path names that copy; a camera shot is written by the camera straight into a file there
// (shared through the FileProvider authority given) and path names that file.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private final boolean camera;
    private String authority;
    private int count = 1;
    private boolean video, onlyVideo;

    public AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** Album-screen menu; the system picker has none. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** Album-screen menu; the system picker has none. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The system picker cannot hide GIFs; accepted without effect. */
    public AlbumBuilder setGif(boolean show) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setVideo(boolean show) {
        video = show;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        onlyVideo = true;
        return this;
    }

    /** The system picker has no duration filter; accepted without effect. */
    public AlbumBuilder setVideoMinSecond(int seconds) {
        return this;
    }

    /** The system picker has no duration filter; accepted without effect. */
    public AlbumBuilder setVideoMaxSecond(int seconds) {
        return this;
    }

    /** The picked photos come to callback (nothing comes when the user cancels). */
    @SuppressWarnings("deprecation")
    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        Intent intent = camera ? captureIntent(fragment) : pickIntent();
        activity.getFragmentManager().beginTransaction().add(fragment, "easyphotos").commitNow();
        fragment.startActivityForResult(intent, 1);
    }

    /** The system's result goes to the activity's own onActivityResult under requestCode. */
    public void start(int requestCode) {
        activity.startActivityForResult(camera ? captureIntent(null) : pickIntent(), requestCode);
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (onlyVideo) {
            intent.setType("video/*");
        } else if (video) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
    }

    /** With a FileProvider the camera writes the full picture into the file; else it returns a thumbnail. */
    private Intent captureIntent(PickFragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = newFile(activity, ".jpg");
        try {
            Uri uri = FileProvider.getUriForFile(activity, authority, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (fragment != null) {
                fragment.shot = file;
                fragment.shotUri = uri;
            }
        } catch (RuntimeException e) {
            if (fragment != null) fragment.shot = file;
        }
        return intent;
    }

    static File newFile(Context context, String suffix) {
        File dir = new File(context.getCacheDir(), "easyphotos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + suffix);
    }

    /** Headless fragment that starts the intent, receives its result and removes itself. */
    @SuppressWarnings("deprecation")
    public static class PickFragment extends Fragment {
        SelectCallback callback;
        int count;
        File shot;
        Uri shotUri;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity host = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || callback == null) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (shot != null) {
                Bitmap thumb = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (shotUri == null && thumb != null) write(thumb, shot);
                if (shot.length() > 0) photos.add(new Photo(shotUri != null ? shotUri : Uri.fromFile(shot), shot.getPath()));
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                        photos.add(copy(host, clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(copy(host, data.getData()));
                }
            }
            callback.onResult(photos, false);
        }

        /** Copies the Uri's bytes into the cache; the file takes the extension of the Uri's type. */
        private static Photo copy(Context context, Uri uri) {
            File file = null;
            try {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                if (ext == null) ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                file = newFile(context, ext == null || ext.isEmpty() ? "" : "." + ext);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                return new Photo(uri, file.getPath());
            } catch (IOException | RuntimeException e) {
                if (file != null) file.delete();
                return new Photo(uri, null);
            }
        }

        private static void write(Bitmap bitmap, File file) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                file.delete();
            }
        }
    }
}
