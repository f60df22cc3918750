/*
 * Binds the video stream layout. Its root frame doubles as the video container, and the pause
 * placeholder is found beneath it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;
import org.melvorix.cyber.game.core.presentation.video.VideoPlaceholderView;

/** View binding of layout video_stream, as the view-binding generator writes it. */
public final class VideoStreamBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentVideoContainer;
    public final VideoPlaceholderView pauseView;

    private VideoStreamBinding(FrameLayout rootView, FrameLayout fragmentVideoContainer, VideoPlaceholderView pauseView) {
        this.rootView = rootView;
        this.fragmentVideoContainer = fragmentVideoContainer;
        this.pauseView = pauseView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false applies the parent's layout params, but the attaching
        // itself follows the caller's flag.
        View root = inflater.inflate(R.layout.video_stream, parent, false);
        if (attachToParent) parent.addView(root);
        // The binding's root is the inflated layout, whether or not it was attached.
        return bind(root);
    }

    public static VideoStreamBinding bind(View rootView) {
        // The same view is cast twice, once as the root and once as fragmentVideoContainer, so
        // both fields hold one view. A root that is not a FrameLayout throws ClassCastException.
        return new VideoStreamBinding((FrameLayout) rootView, (FrameLayout) rootView, rootView.findViewById(R.id.pauseView));
    }
}
