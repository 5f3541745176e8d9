/*
 * Describes one grid cell, a folder or an image, with its display count and a selection counter;
 * the thumbnail is fetched through GalleryImageUtility using the stored ID and orientation.
 */
package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class GridViewItem {

    private String folderName;
    Activity context;
    private boolean isDirectory;
    public int selectedItemCount = 0;
    public String count;
    public long imageIdForThumb;
    int orientation;

    public GridViewItem(Activity context, String folderName, String count, boolean isDirectory, long id, int orientation) {
        this.folderName = folderName;
        this.isDirectory = isDirectory;
        this.count = count;
        this.context = context;
        imageIdForThumb = id;
        this.orientation = orientation;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    /**
     * Each call queries MediaStore again and decodes a new bitmap; nothing is cached here.
     */
    public Bitmap getImage() {
        return GalleryImageUtility.getThumbnailBitmap(context, imageIdForThumb, orientation);
    }

}
