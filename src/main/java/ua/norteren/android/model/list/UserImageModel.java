/*
 * Plain mutable holder for one picture choice, filled through its setters. The constant returned
 * by getRecyclerItemType lets a list of mixed Items tell this kind apart.
 */
package ua.norteren.android.model.list;

import android.graphics.drawable.Drawable;

/**
 * One selectable user picture: the id, title and icon of a user_image_selector menu item.
 */
public class UserImageModel implements Item {

    private int mId;
    private String mTitle;
    private Drawable mDrawable;
    /**
     * False until setSelected is called; nothing in this class keeps only one model selected.
     */
    private boolean isSelected;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getRecyclerItemType() {
        return TYPE_USER_IMAGE;
    }
}
