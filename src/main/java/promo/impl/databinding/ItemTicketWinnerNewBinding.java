/*
 * Holds typed references to the winner row's views so they are looked up once. inflate() builds
 * the row and hands it to bind(), which wraps an existing view and fills each field by id.
 */
package promo.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import org.melvorix.client1.R;

/** View binding of item_ticket_winner_new, as the view-binding generator writes it. */
public final class ItemTicketWinnerNewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final TextView fio;
  public final TextView points;
  public final TextView ticket;
  public final TextView transaction;
  public final TextView userName;
  public final TextView userPrize;

  private ItemTicketWinnerNewBinding(LinearLayout rootView, LinearLayout container, TextView fio, TextView points,
      TextView ticket, TextView transaction, TextView userName, TextView userPrize) {
    this.rootView = rootView;
    this.container = container;
    this.fio = fio;
    this.points = points;
    this.ticket = ticket;
    this.transaction = transaction;
    this.userName = userName;
    this.userPrize = userPrize;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with the parent for layout params but not attached; the view is added only when
   * attachToParent is true, which then needs a non-null parent.
   */
  public static ItemTicketWinnerNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_winner_new, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemTicketWinnerNewBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws; it is stored as both the root and the
    // container field.
    LinearLayout container = (LinearLayout) rootView;
    return new ItemTicketWinnerNewBinding(container, container, rootView.findViewById(R.id.fio),
        rootView.findViewById(R.id.points), rootView.findViewById(R.id.ticket), rootView.findViewById(R.id.transaction),
        rootView.findViewById(R.id.userName), rootView.findViewById(R.id.userPrize));
  }
}
