package com.google.android.pano.util;

import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.google.android.pano.widget.LoggableHandler;

import java.util.ArrayList;

/**
 * A Cursor that loads its rows page by page on a shared handler thread, prefetching
 * neighbouring pages. Subclass must implement {@link #query(int, int)} and
 * {@link #getEstimatedLength(Cursor)}.
 */
public abstract class PagedCursor extends AbstractCursor {

  private static final String LOGTAG = "PagedCursor";

  protected Uri mUri;
  private boolean mIsHighPriority;

  protected String[] mColumnNames;

  /** The page cursors loaded so far. */
  ArrayList<SubCursor> mSubCursors;
  /** The current value of getCount() */
  int mSize;
  /** The page size */
  int mPageSize;

  /** when reading in ranges, when can we say we're at the beginning of a page? */
  int mFetchLow;
  /** when reading in ranges, when can we say we're at the end of a page? */
  int mFetchHigh;

  /** all cursor methods (except moveToPosition) are delegated to this Cursor */
  Cursor mCurrentRowCursor;

  /** the position that mCurrentRowCursor was loaded with */
  int mCurrentRowCursorOffset;
  /** true if we are sure that the return value of getCount() is exact */
  volatile boolean mHaveExactSize;
  /** used in place of mCurrentRowCursor in the case that we have no valid data */
  Cursor mEmptyCursor;
  /** the handler shared by all paged cursors */
  private static PagedCursorHandler sHandler = new PagedCursorHandler();
  /**
   * While this is below a small threshold, commands are sent to the front of the queue or
   * delayed, depending on mIsHighPriority.
   */
  private int mAsyncCommandsExecuted;
  /** when freshening or doing a new fetch, don't repeat the last offset */
  int mLastFetchOffset;

  private StackTraceElement[] mCreatedFromTrace;
  protected OnDataSetLoadedListener mOnDataSetLoadedListener;

  /**
   * Implement to listen for data loads.
   */
  public interface OnDataSetLoadedListener {
    public void onLoaded(PagedCursor cursor);
  }

  /**
   * Rows of {@code uri} in pages of {@code pageSize}, estimated at one page until the first one
   * arrives; moving onto a row fetches its page. A high priority cursor's first commands go to the
   * front of the handler's queue.
   */
  protected PagedCursor(Uri uri, int pageSize, boolean isHighPriority) {
    mUri = uri;
    mPageSize = pageSize;
    mIsHighPriority = isHighPriority;
    // Prefetch a neighbour within a quarter page of either end.
    mFetchLow = pageSize / 4;
    mFetchHigh = pageSize - 1 - pageSize / 4;
    mSubCursors = new ArrayList<SubCursor>();
    mEmptyCursor = new EmptyCursor();
    mCurrentRowCursor = mEmptyCursor;
    mLastFetchOffset = -1;
    mCreatedFromTrace = new Throwable().getStackTrace();
    mSize = pageSize;
  }

  void printf(String s) {
    Log.i(LOGTAG, mUri.toString() + ": " + s);
  }

  @Override
  protected void finalize() {
    // Only logs when a cursor is finalized without close() having been called.
    try {
      if (!isClosed()) {
        StringBuilder sb = new StringBuilder();
        sb.append("AsyncCursor created from:");
        for (StackTraceElement ste : mCreatedFromTrace) {
          sb.append("\n\tat ").append(ste);
        }
        Log.e(LOGTAG, "not closed in finalizer, exiting thread");
        Log.e(LOGTAG, sb.toString());
      }
    } finally {
      super.finalize();
    }
  }

  private void sendMessageToHandler(int what) {
    Message msg = sHandler.obtainMessage(what);
    sendMessageToHandler(msg);
  }

  private void sendMessageToHandler(Message msg) {
    // handleMessage reads the target cursor from obj. A null obj makes the shared handler quit.
    msg.obj = this;
    // This cursor's first three commands either jump the queue (high priority) or wait 50 ms.
    // Later ones are queued normally.
    if (mAsyncCommandsExecuted < 3) {
      // the first few commands
      if (mIsHighPriority) {
        sHandler.sendMessageAtFrontOfQueue(msg);
      } else {
        sHandler.sendMessageDelayed(msg, 50);
      }
    } else {
      sHandler.sendMessage(msg);
    }
    ++mAsyncCommandsExecuted;
  }

  private void queueFetch(int offset) {
    // Only the most recent offset is suppressed. An older offset can be queued again.
    if (offset != mLastFetchOffset) {
      sendMessageToHandler(sHandler.obtainMessage(PagedCursorHandler.MSG_FETCH, offset, mPageSize));
      mLastFetchOffset = offset;
    }
  }

  /**
   * Runs on the handler thread. Skips the query when a page holding a real cursor already covers
   * queryOffset. That lookup also queues a refetch if the page is stale.
   */
  private void doFetch(int queryOffset, int queryLength) {
    SubCursor cf;
    synchronized (this) {
      cf = subCursorForPosition(queryOffset);
      if ((cf != null) && (mEmptyCursor != cf.cursor)) {
        return;
      }
    }
    long startQueryMillis = System.currentTimeMillis();
    // The query runs outside the lock, so row reads are not blocked while it runs.
    Cursor c = query(queryOffset, queryLength);
    if (c != null) {
      synchronized (this) {
        mColumnNames = c.getColumnNames();
        int length = c.getCount();
        if (length > mPageSize)
          length = mPageSize;
        int cursorLenght = 0;
        // An empty result adds no page, but the size below still becomes exact at queryOffset.
        if (length != 0) {
          if (c.moveToFirst()) {
            cursorLenght = getEstimatedLength(c);
          }

          // Looked up again because pages may have changed while the query ran unlocked.
          cf = subCursorForPosition(queryOffset);
          if (cf != null) {
            if (cf.fresh) {
              printf("possible unnecessary query: subCursor was fresh");
            }
            // Points reads at the empty cursor before closing the page they may be using.
            if (mCurrentRowCursor == cf.cursor)
              mCurrentRowCursor = mEmptyCursor;
            cf.cursor.close();
            mSubCursors.remove(cf);
          }
          mSubCursors.add(new SubCursor(queryOffset, c));

          // If the current position lies in the new page, onMove with old position -1 takes the
          // lookup path and switches to it.
          int p = getPosition();
          if ((p >= queryOffset) && (p < queryOffset + queryLength)) {
            onMove(-1, getPosition());
          }
        }
        int newTotalSize = queryOffset + length;
        // A short page marks the end, e.g. offset 40, page 20, 7 rows gives size 47. Once exact,
        // the size is never grown again.
        if ((length < queryLength) && (!mHaveExactSize)) {
          int oldSize = mSize;
          mSize = newTotalSize;
          mHaveExactSize = true;
        } else if ((!mHaveExactSize) && (mSize <= newTotalSize)) {
          int oldSize = mSize;
          if (cursorLenght <= newTotalSize) {
            this.mSize = newTotalSize + mPageSize;
          } else {
            mSize = cursorLenght;
            if ((mSize % mPageSize) == 0) {
              mSize += mPageSize;
            }
          }
        }

        // The listener is called on the handler thread while this cursor's lock is held.
        fireOnDataSetLoaded();
      }
    } else {
      printf("Got null Cursor");
    }
  }

  private void fireOnDataSetLoaded() {
    if (mOnDataSetLoadedListener != null) {
      mOnDataSetLoadedListener.onLoaded(this);
    }
  }

  /**
   * Marks every page stale, so the next lookup of each one queues a refetch.
   */
  private void doFreshen() {
    synchronized (this) {
      int l = mSubCursors.size();
      for (int i = 0; i < l; i++) {
        SubCursor cf = mSubCursors.get(i);
        cf.fresh = false;
      }
    }
  }

  @Override
  public void close() {
    super.close();
    // Page cursors are closed later, on the handler thread.
    sendMessageToHandler(PagedCursorHandler.MSG_CLOSE);
  }

  private void doClose() {
    synchronized (this) {
      int l = mSubCursors.size();
      for (int i = 0; i < l; i++) {
        SubCursor cf = mSubCursors.get(i);
        cf.cursor.close();
      }
    }
  }

  @Override
  public String[] getColumnNames() {
    return mColumnNames;
  }

  @Override
  public int getCount() {
    synchronized (this) {
      return mSize;
    }
  }

  @Override
  public synchronized double getDouble(int column) {
    checkPosition();
    return mCurrentRowCursor.getDouble(column);
  }

  @Override
  public synchronized float getFloat(int column) {
    checkPosition();
    return mCurrentRowCursor.getFloat(column);
  }

  @Override
  public synchronized int getInt(int column) {
    checkPosition();
    return mCurrentRowCursor.getInt(column);
  }

  @Override
  public synchronized long getLong(int column) {
    checkPosition();
    return mCurrentRowCursor.getLong(column);
  }

  @Override
  public synchronized short getShort(int column) {
    checkPosition();
    return mCurrentRowCursor.getShort(column);
  }

  @Override
  public synchronized String getString(int column) {
    checkPosition();
    return mCurrentRowCursor.getString(column);
  }

  @Override
  public synchronized boolean isNull(int column) {
    checkPosition();
    return mCurrentRowCursor.isNull(column);
  }

  /**
   * Always returns true. When no loaded page has the row, the empty cursor serves zeros and nulls
   * until a queued fetch arrives.
   */
  @Override
  public boolean onMove(int oldPosition, int newPosition) {
    synchronized (this) {
      // Same-page test by integer division. With page 20, positions 25 and 39 are both on page 1.
      if ((mCurrentRowCursor != mEmptyCursor) && (oldPosition >= 0) && (newPosition >= 0)
              && (oldPosition / mPageSize == (newPosition / mPageSize))) {
        // we're still in the current cursor's range
        boolean ret = mCurrentRowCursor.moveToPosition(newPosition - mCurrentRowCursorOffset);
        int oldoffset = oldPosition % mPageSize;
        int newoffset = newPosition % mPageSize;
        // Prefetches only when the move crosses mFetchLow or mFetchHigh, not on every move inside
        // the band.
        if (((oldoffset >= mFetchLow) && (newoffset < mFetchLow))
                || ((oldoffset <= mFetchHigh) && (newoffset > mFetchHigh))) {
          fetchMoreIfNeeded(newPosition);
        }

        if (ret)
          return true;
      } else {
        SubCursor cf = subCursorForPosition(newPosition);
        if (cf != null) {
          mCurrentRowCursor = cf.cursor;
          mCurrentRowCursorOffset = cf.offset;
          int offsetInCursor = newPosition - cf.offset;
          boolean ret = cf.cursor.moveToPosition(offsetInCursor);
          fetchMoreIfNeeded(newPosition);
          if (ret)
            return true;
        }
      }

      mCurrentRowCursor = mEmptyCursor;
      // Start of the page containing newPosition. E.g. page 20, position 47 gives 40.
      mCurrentRowCursorOffset = newPosition / mPageSize * mPageSize;
      mCurrentRowCursor.moveToPosition(newPosition % mPageSize);
      fetchMoreIfNeeded(newPosition);
      return true;
    }
  }

  /**
   * Counts at most mPageSize rows of each page. Side effect: finding a stale page queues a refetch
   * of its start.
   */
  private SubCursor subCursorForPosition(int position) {
    int l = mSubCursors.size();
    for (int i = 0; i < l; i++) {
      SubCursor cf = mSubCursors.get(i);
      int start = cf.offset;
      int count = cf.cursor.getCount();
      if (count > mPageSize)
        count = mPageSize;
      int end = start + count;
      if (position >= start && position < end) {
        if (!cf.fresh) {
          queueFetch(start);
        }
        return cf;
      }
    }
    return null;
  }

  private void fetchMoreIfNeeded(int position) {
    // E.g. page 20, position 47 gives page 2, offset 7.
    int mySubCursor = position / mPageSize;
    int offsetInSubcursor = position % mPageSize;

    SubCursor cf = subCursorForPosition(position);
    if (cf == null) {
      queueFetch(mySubCursor * mPageSize);
      return;
    }

    // Near the start of a page, loads the previous page if it is missing.
    if (offsetInSubcursor < mFetchLow) {
      if (mySubCursor > 0) {
        int fetchpos = (mySubCursor - 1) * mPageSize;
        cf = subCursorForPosition(fetchpos);
        if (cf == null) {
          queueFetch(fetchpos);
          return;
        }
      }
    }

    // Index of the last page by the current size. E.g. size 100, page 20 gives 4.
    int lastSubCursor = (mSize - 1) / mPageSize;
    if (offsetInSubcursor > mFetchHigh) {
      // Near the end of a page, loads the next page unless this is the last page.
      if (mySubCursor < lastSubCursor) {
        int fetchpos = (mySubCursor + 1) * mPageSize;
        cf = subCursorForPosition(fetchpos);
        if (cf == null) {
          queueFetch(fetchpos);
          return;
        }
      }
    }
  }

  static class SubCursor {
    public int offset;
    public Cursor cursor;
    /** a cursor is "fresh" immediately after a fetch. */
    public boolean fresh;

    SubCursor(int o, Cursor c) {
      offset = o;
      cursor = c;
      fresh = true;
    }
  }

  /**
   * Called on the handler thread. A null result is logged and otherwise ignored.
   */
  protected abstract Cursor query(int offset, int length);

  /**
   * Returns the estimated total number of rows.
   * 
   * @param c Cursor that was returned from {@link #query(int, int)}, moved to its first row.
   * @return Estimated number of rows.
   */
  protected abstract int getEstimatedLength(Cursor c);

  /**
   * One instance is shared by all paged cursors. Each message carries its target cursor in obj.
   */
  private static class PagedCursorHandler extends LoggableHandler {
    private static final int MSG_FETCH = 2;
    private static final int MSG_FRESHEN = 3;
    private static final int MSG_CLOSE = 4;

    public PagedCursorHandler() {
      super("PagedCursor");
    }

    @Override
    public void handleMessage(Message msg) {
      PagedCursor c = (PagedCursor) msg.obj;
      if (c == null) {
        Log.e(LOGTAG, "Cursor disappeared, quitting Looper");
        quit();
        return;
      }
      switch (msg.what) {
        case MSG_FETCH:
          c.doFetch(msg.arg1, msg.arg2);
          break;

        case MSG_FRESHEN:
          c.doFreshen();
          break;

        case MSG_CLOSE:
          c.doClose();
          break;
      }
    }
  }

  /** This Cursor is always of length mPageSize, and should not move. */
  public class EmptyCursor extends AbstractCursor {
    @Override
    public String[] getColumnNames() {
      return null;
    }

    @Override
    public int getCount() {
      return mPageSize;
    }

    @Override
    public double getDouble(int column) {
      return 0;
    }

    @Override
    public float getFloat(int column) {
      return 0;
    }

    @Override
    public int getInt(int column) {
      return 0;
    }

    @Override
    public long getLong(int column) {
      return 0;
    }

    @Override
    public short getShort(int column) {
      return 0;
    }

    @Override
    public String getString(int column) {
      return null;
    }

    @Override
    public boolean isNull(int column) {
      return true;
    }
  }
}
