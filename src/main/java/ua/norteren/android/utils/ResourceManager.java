package ua.norteren.android.utils;

import ua.norteren.android.R;

/**
 * Maps a stored default-userpic id (an item id of the user_image_selector menu) to its picture.
 */
public class ResourceManager {

    // An unknown id, such as 0 when none was saved, gives the placeholder.
    public static int parseUserPicById(int id) {
        if (id == R.id.anon) return R.drawable.img_anon;
        if (id == R.id.bearded) return R.drawable.img_bearded_ml;
        if (id == R.id.cosmic) return R.drawable.img_alien;
        if (id == R.id.impudent_fm) return R.drawable.img_impudent_fm;
        if (id == R.id.kitty_cat) return R.drawable.img_kitty_cat;
        if (id == R.id.ninja) return R.drawable.img_ninja;
        if (id == R.id.smart_fm) return R.drawable.img_smart_fm;
        if (id == R.id.stylish_fm) return R.drawable.img_stylish_fm;
        if (id == R.id.stylish_ml) return R.drawable.img_stylish_ml;
        return R.drawable.img_avatar_placeholder;
    }
}
