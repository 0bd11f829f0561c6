/*
 * Shows title, artist, album and optional artwork from a MetadataHolder, and hides the whole view
 * when there is none. The constructor runs the initDefaults, initFromAttributes (only when attrs
 * is non-null) and setupViews hooks in that order, then clears the metadata. setMetadata stores
 * the new holder and art flag, reports whether the holder changed by value, and posts
 * mMetadataUpdater to mHandler, so the child views are refreshed on that handler's thread later
 * rather than during the call.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.pano.R;

/**
 * Base metadata view that provides methods to update media playback
 * metadata information. Implementations should override initDefaults(),
 * initFromAttributes(), and setupViews() to fully initialize & configure
 * the view for display.
 */
public class MetadataView extends FrameLayout {
    protected Resources mRes;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the view.
     */
    protected Handler mHandler;
    protected MetadataHolder mMetadata;
    protected TextView mAlbum;
    protected TextView mArtist;
    protected TextView mTitle;
    protected ImageView mArt;

    protected boolean mUseArt;

    public MetadataView(Context context, AttributeSet attrs) {
        super(context,  attrs);
        mHandler = new Handler();
        mRes = context.getResources();
        initDefaults();
        if (attrs != null) {
            initFromAttributes(context,  attrs);
        }
        setupViews();

        // Start with no metadata
        setMetadata(null, false);
    }

    /**
     * Returns true only when the value changed: null to null gives false, null to a holder gives
     * true, and a holder replaced by one with equal fields gives false. The refresh is posted in
     * every case, including when nothing changed.
     */
    public boolean setMetadata(final MetadataHolder metadata, boolean useArt) {
        boolean updated;
        if (mMetadata == null) {
            updated = metadata != null;
        } else {
            updated = !mMetadata.equals(metadata);
        }
        mMetadata = metadata;
        mUseArt = useArt;
        mHandler.post(mMetadataUpdater);

        return updated;
    }

    /**
     * Value holder compared field by field. Any field may be null, and two nulls count as equal.
     */
    public static class MetadataHolder {
        public String title;
        public String album;
        public String artist;
        public Bitmap artwork;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MetadataHolder that = (MetadataHolder) o;

            if (album != null ? !album.equals(that.album) : that.album != null) return false;
            if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
            if (artwork != null ? !artwork.equals(that.artwork) : that.artwork != null)
                return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with the usual multiply-by-31 scheme, with null
            // fields contributing 0, so holders that are equal under equals get equal hashes.
            int result = (title != null ? title.hashCode() : 0);
            result = 31 * result + (artist != null ? artist.hashCode() : 0);
            result = 31 * result + (album != null ? album.hashCode() : 0);
            result = 31 * result + (artwork != null ? artwork.hashCode() : 0);
            return result;
        }
    }

    protected Runnable mMetadataUpdater = new Runnable() {
        @Override
        public void run() {
            // Hide the view when there is no metadata.
            setVisibility(mMetadata == null ? View.INVISIBLE : View.VISIBLE);
            if (mMetadata == null) {
                return;
            }
            // Each text line is hidden when its value is null or empty, and its text is still set
            // either way.
            mTitle.setVisibility(TextUtils.isEmpty(mMetadata.title) ?
                    View.GONE : View.VISIBLE);
            mTitle.setText(mMetadata.title);
            mArtist.setVisibility(TextUtils.isEmpty(mMetadata.artist) ?
                    View.GONE : View.VISIBLE);
            mArtist.setText(mMetadata.artist);
            mAlbum.setVisibility(TextUtils.isEmpty(mMetadata.album) ?
                    View.GONE : View.VISIBLE);
            mAlbum.setText(mMetadata.album);
            // Artwork is shown only when the last setMetadata call asked for art and the holder
            // has a bitmap.
            mArt.setVisibility(!mUseArt || mMetadata.artwork == null ?
                    View.GONE : View.VISIBLE);
            mArt.setImageBitmap(mMetadata.artwork);
        }
    };

    protected void initDefaults() {
        // Intentionally left blank. Extending classes may override to set up defaults
    }

    protected void initFromAttributes(Context context,  AttributeSet attrs) {
        // Intentionally left blank. Extending classes using View xml attributes should override
    }

    /**
     * An override that skips this must still assign all four view fields, because mMetadataUpdater
     * uses each of them once metadata is set.
     */
    protected void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.default_metadata_view, this, true);
        mTitle = (TextView) findViewById(R.id.title);
        mAlbum = (TextView) findViewById(R.id.album);
        mArtist = (TextView) findViewById(R.id.artist);
        mArt = (ImageView) findViewById(R.id.art);
    }
}
