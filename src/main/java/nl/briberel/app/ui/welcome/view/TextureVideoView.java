/*
 * Shows video in a TextureView, scaled to fill the view while keeping the video's aspect ratio and
 * cropping the overflow around the centre. It can also capture the current frame with that same
 * transform applied.
 */
package nl.briberel.app.ui.welcome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

public class TextureVideoView extends TextureView {
    public float videoWidth;
    public float videoHeight;
    public Matrix transformMatrix;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(final float width, final float height) {
        videoWidth = width;
        videoHeight = height;

        float w = getWidth();
        float h = getHeight();

        // TextureView stretches its content to the view, so dividing the larger scale by each
        // axis's scale restores the aspect ratio and fills the view. Example: a 1000x500 view
        // showing 1920x1080 video gives sx≈0.521 and sy≈0.463, so x stays at 1 and y grows by
        // ≈1.125, cropping top and bottom. The current view size is used, so the view must already
        // be laid out.
        float sx = w / videoWidth;
        float sy = h / videoHeight;
        float maxScale = Math.max(sx, sy);

        transformMatrix = new Matrix();
        transformMatrix.setScale(maxScale / sx, maxScale / sy, w / 2, h / 2); // scaled to center
        setTransform(transformMatrix);
    }

    public Observable<Bitmap> getCurrentFrameBitmap() {
        // The frame is captured when a subscriber subscribes, not at this call; one bitmap is
        // emitted and then the stream completes.
        return Observable.create(this::emitBitmap);
    }

    private void emitBitmap(final ObservableEmitter<Bitmap> frameSink) throws Exception {
        Bitmap bitmap = getBitmap();
        Bitmap transformedVideoBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), getTransform(null),true);

        frameSink.onNext(transformedVideoBitmap);
        frameSink.onComplete();
    }
}
