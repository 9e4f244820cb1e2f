package com.solrito.dennpro.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Files for the profile avatar. Pending images live in files/CapturedMediaTemp, which
 * Database.removeAll empties, and are shared with the camera through the FileProvider.
 */
public class FileSystemUtil {

    public static final String FILE_PROVIDER_AUTHORITY = "com.solrito.dennpro.fileprovider";

    /** The image waiting for upload: the camera's target, or a copy of a picked image. */
    public static File pendingImageFile;

    private static File newTemporaryFile(Context context, String suffix) throws IOException {
        File folder = new File(context.getFilesDir(), "CapturedMediaTemp");
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        return File.createTempFile("IMG_" + System.currentTimeMillis(), suffix, folder);
    }

    /**
     * Makes an empty pending file and returns a content:// Uri the camera can write it through.
     * The file stays empty unless the camera was used.
     */
    public static Uri createDummyPhotoFilePath(Activity activity) {
        try {
            pendingImageFile = newTemporaryFile(activity, ".jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
            pendingImageFile = new File(new File(activity.getFilesDir(), "CapturedMediaTemp"), "pending.jpg");
        }
        return FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, pendingImageFile);
    }

    /** The Uris a picker returned: the single data Uri, or every item of the clip data. */
    public static ArrayList<Uri> getUrisFromData(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) return uris;

        if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        }
        return uris;
    }

    /**
     * A file path for the Uri. A file:// Uri gives its own path; content is copied into a new
     * file under CapturedMediaTemp, whose path is returned. On failure the path of an empty file
     * is returned, so the caller's length() check fails.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();

        File copy = new File(new File(context.getFilesDir(), "CapturedMediaTemp"), "picked.jpg");
        try {
            copy = newTemporaryFile(context, ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) return copy.getAbsolutePath();
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        } catch (IOException | SecurityException ex) {
            ex.printStackTrace();
            copy.delete();
        }
        return copy.getAbsolutePath();
    }
}
