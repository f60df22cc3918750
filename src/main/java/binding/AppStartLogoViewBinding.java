/*
 * Gives typed access to the app start logo layout and its image view, following the view binding
 * pattern.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;

public final class AppStartLogoViewBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView logoImage;

    private AppStartLogoViewBinding(@NonNull View rootView, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppStartLogoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated into parent and attached to it, so the parent itself becomes the
        // root the binding holds, not the inflated layout's top view.
        inflater.inflate(R.layout.app_start_logo_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AppStartLogoViewBinding bind(@NonNull View rootView) {
        // The lookup result is passed straight through, so the root must contain a view with the
        // logoImage id.
        return new AppStartLogoViewBinding(rootView, rootView.findViewById(R.id.logoImage));
    }
}
