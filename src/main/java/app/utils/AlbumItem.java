/*
 * Mutable album record: name, ID, thumbnail image ID and per-image lists.
 */
package app.utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem {
    public String name;
    public int ID;
    public long imageIdForThumb;
    public List<Long> imageIdList;
    public List<GridViewItem> gridItems;
    public List<Integer> orientationList;

    /**
     * Only the ID and orientation lists are created; gridItems stays null.
     */
    public AlbumItem() {
        imageIdList = new ArrayList<>();
        orientationList = new ArrayList<>();
    }
}
