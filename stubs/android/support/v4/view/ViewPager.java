/*
 * Keeps mItems at the current page and its neighbours, lays each page out one width apart and
 * shows the current one by scrolling to it.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for the support library's ViewPager (not served by a registry for this project): shows
 * its adapter's pages side by side, one a screen, keeps the pages next to the current one and
 * pages with a horizontal drag. It snaps at once, with no animation.
 */
public class ViewPager extends ViewGroup {
    /** A page the adapter made: its key and position. */
    private static class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<ItemInfo>();
    private PagerAdapter mAdapter;
    private int mCurItem;
    private float mDownX;
    private int mDownScrollX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the support library, no data set observer is registered, and startUpdate,
     * finishUpdate and setPrimaryItem are never called.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            for (ItemInfo item : mItems) {
                mAdapter.destroyItem(this, item.position, item.object);
            }
        }
        mItems.clear();
        mAdapter = adapter;
        mCurItem = 0;
        populate();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /** Shows page {@code item}, clamped to the adapter's pages. */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mCurItem = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        populate();
        scrollTo(mCurItem * getWidth(), 0);
    }

    /** Keeps the current page and its neighbours, and destroys the others. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext();) {
            ItemInfo item = it.next();
            if (Math.abs(item.position - mCurItem) > 1) {
                mAdapter.destroyItem(this, item.position, item.object);
                it.remove();
            }
        }
        int last = Math.min(mAdapter.getCount() - 1, mCurItem + 1);
        for (int position = Math.max(0, mCurItem - 1); position <= last; position++) {
            if (itemAt(position) == null) {
                mItems.add(new ItemInfo(mAdapter.instantiateItem(this, position), position));
            }
        }
    }

    private ItemInfo itemAt(int position) {
        for (ItemInfo item : mItems) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (ItemInfo item : mItems) {
                if (mAdapter.isViewFromObject(child, item.object)) {
                    int left = item.position * width;
                    child.layout(left, 0, left + width, b - t);
                }
            }
        }
        scrollTo(mCurItem * width, 0);
    }

    /** A drag moves the pages with the finger; on release, a drag past a third of a page turns it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int width = getWidth();
        // With no touch slop and no onInterceptTouchEvent, unlike the library, pages follow the
        // finger from the first pixel, and only drags that no child consumes arrive here.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = mDownScrollX + (int) (mDownX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, (mAdapter.getCount() - 1) * width)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = getScrollX() - mCurItem * width;
                // Only the distance decides here; the library's ViewPager also turns the page on a
                // fast fling.
                if (width > 0 && Math.abs(moved) > width / 3) {
                    setCurrentItem(mCurItem + (moved > 0 ? 1 : -1));
                } else {
                    scrollTo(mCurItem * width, 0);
                }
                break;
        }
        return true;
    }
}
