/*
 * Loads a MediaStore mini-kind thumbnail for an image ID and rotates it by the given orientation,
 * recycling the unrotated bitmap once a separate rotated copy exists.
 */
package app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class GalleryImageUtility {

    public static Bitmap getThumbnailBitmap(Context context, long id, int orientation)
    {
        ContentResolver cr = context.getContentResolver();
        Bitmap bm = MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
        if(bm != null) {
            Bitmap rotatedBm = rotateImage(bm, orientation);
            // Null signals angle 0, so the original bitmap is returned as is.
            if (rotatedBm == null) {
                return bm;
            } else if (rotatedBm != bm) {
                bm.recycle();
            }
            return rotatedBm;
        }

        return null;
    }

    private static Bitmap rotateImage(Bitmap src, int angle) {
        Matrix matrix = new Matrix();

        // Any other angle keeps an identity matrix, so an unrotated copy is made.
        if(angle == 90)
            matrix.postRotate(90);
        else if(angle == 180)
            matrix.postRotate(180);
        else if(angle == 270)
            matrix.postRotate(270);
        else if(angle == 0)
            return null;

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

}
