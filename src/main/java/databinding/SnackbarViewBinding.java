/*
 * Binds the snackbar's title, message, button and two icons by id. inflate adds the snackbar
 * layout into the given parent and then binds the parent itself. The parent therefore becomes the
 * root, and the ids are searched in everything under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;

public final class SnackbarViewBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView button;
    @NonNull public final ImageView endIcon;
    @NonNull public final ImageView icon;
    @NonNull public final TextView message;
    @NonNull public final TextView title;

    private SnackbarViewBinding(@NonNull View rootView, @NonNull TextView button, @NonNull ImageView endIcon,
            @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.endIcon = endIcon;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null parent with no attach flag attaches the inflated layout to the parent, which
        // is why binding the parent finds the ids.
        inflater.inflate(R.layout.snackbar_view, parent);
        // The returned binding's root is the parent, not the inflated layout.
        return bind(parent);
    }

    @NonNull
    public static SnackbarViewBinding bind(@NonNull View rootView) {
        // The argument order must match the constructor: button, endIcon, icon, message, title.
        return new SnackbarViewBinding(rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.endIcon),
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.message), rootView.findViewById(R.id.title));
    }
}
