/*
 * Holds seven mipmap resource ids in a fixed order, so a caller can pick one by array index.
 */
package app.data;

import popular.ringtones.android.i.phone.ringtone2022.R;

public final class ResIds {
    public static final int[] ids = new int[]{
            R.mipmap.new_mcover01, R.mipmap.new_mcover02, R.mipmap.new_mcover03,
            R.mipmap.new_mcover04, R.mipmap.new_mcover05, R.mipmap.new_mcover06, R.mipmap.new_mcover07
    };
}
