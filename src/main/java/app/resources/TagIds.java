package app.resources;

import com.alvodex.R;

/**
 * View tag keys. View.setTag(int, Object) takes only ids of the app's resources.
 */
public final class TagIds {
    public static final int tagRow = R.id.tagRow;
}
