/*
 * A text view that stands in for the video. render picks the background by whether a sport is set
 * and the text by the state, and every setter renders again.
 */
package org.melvorix.cyber.game.core.presentation.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.melvorix.client1.R;

/** Stands where the video plays: the sport's picture, with a play button while the video can start. */
public class VideoPlaceholderView extends TextView {
    public enum State { Play, Placeholder }

    private long placeholder;
    /**
     * The constructor renders once with this state, so a new view shows no play text.
     */
    private State state = State.Placeholder;
    private Function0<Unit> onPlayClick;

    public VideoPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // A tap reaches the callback only in Play state and only when one is set.
        setOnClickListener(v -> {
            if (state == State.Play && onPlayClick != null) onPlayClick.invoke();
        });
        render();
    }

    public long getPlaceholder() {
        return placeholder;
    }

    /** The sport whose picture shows. */
    public void setPlaceholder(long sportId) {
        placeholder = sportId;
        render();
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        render();
    }

    public Function0<Unit> getOnPlayClick() {
        return onPlayClick;
    }

    public void setOnPlayClick(Function0<Unit> onPlayClick) {
        this.onPlayClick = onPlayClick;
        // Setting a callback, even null, also switches to Play and shows the play text.
        setState(State.Play);
    }

    private void render() {
        // Only zero against non-zero matters here; every non-zero sport id gets the same sport
        // picture.
        setBackgroundResource(placeholder == 0 ? R.drawable.video_placeholder : R.drawable.video_placeholder_sport);
        setText(state == State.Play ? getContext().getString(R.string.video_play) : "");
    }
}
