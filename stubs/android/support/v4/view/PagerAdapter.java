package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's PagerAdapter (not served by a registry for this project):
 * supplies the pages that {@link ViewPager} shows. Only the members the project calls.
 */
public abstract class PagerAdapter {
    /** The number of pages. */
    public abstract int getCount();

    /** Creates the page for {@code position}, adds its view to {@code container} and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page for {@code position}, whose key is {@code object}, from {@code container}. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Whether {@code view} is the view of the page whose key is {@code object}. */
    public abstract boolean isViewFromObject(View view, Object object);
}
