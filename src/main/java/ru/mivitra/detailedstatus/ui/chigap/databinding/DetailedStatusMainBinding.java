/*
 * Gives typed access to every named view of the detailed_status_main layout: a toolbar, a
 * send-info group with its label, date and image, and two parallel sections for delivered and
 * viewed. Each of those two sections has a group, an image, a label, a count text and a
 * RecyclerView. Inflation and binding both lead into bind, which resolves fifteen children by ID
 * in declaration order and throws on the first one absent, so no partly filled instance ever
 * exists. The root is not looked up; it is the view passed to bind, cast to LinearLayout.
 */
package ru.mivitra.detailedstatus.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.detailedstatus.ui.chigap.R;

public final class DetailedStatusMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, so it is whatever inflate produced or the
   * caller supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delivered fields here and the viewed fields from statusViewedCountTv onward mirror each
   * other type for type: TextView count, LinearLayout group, ImageView, RecyclerView and TextView
   * label.
   */
  @NonNull
  public final TextView statusDeliveredCountTv;

  @NonNull
  public final LinearLayout statusDeliveredGroup;

  @NonNull
  public final ImageView statusDeliveredIv;

  @NonNull
  public final RecyclerView statusDeliveredRv;

  @NonNull
  public final TextView statusDeliveredTv;

  @NonNull
  public final RelativeLayout statusSendInfoGroup;

  @NonNull
  public final TextView statusSent;

  @NonNull
  public final TextView statusSentDateTv;

  @NonNull
  public final ImageView statusSentIv;

  @NonNull
  public final TextView statusViewedCountTv;

  @NonNull
  public final LinearLayout statusViewedGroup;

  @NonNull
  public final ImageView statusViewedIv;

  @NonNull
  public final RecyclerView statusViewedRv;

  @NonNull
  public final TextView statusViewedTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which first ensures that every argument has been
   * found and is non-null.
   */
  private DetailedStatusMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusDeliveredCountTv, @NonNull LinearLayout statusDeliveredGroup,
      @NonNull ImageView statusDeliveredIv, @NonNull RecyclerView statusDeliveredRv,
      @NonNull TextView statusDeliveredTv, @NonNull RelativeLayout statusSendInfoGroup,
      @NonNull TextView statusSent, @NonNull TextView statusSentDateTv,
      @NonNull ImageView statusSentIv, @NonNull TextView statusViewedCountTv,
      @NonNull LinearLayout statusViewedGroup, @NonNull ImageView statusViewedIv,
      @NonNull RecyclerView statusViewedRv, @NonNull TextView statusViewedTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.statusDeliveredCountTv = statusDeliveredCountTv;
    this.statusDeliveredGroup = statusDeliveredGroup;
    this.statusDeliveredIv = statusDeliveredIv;
    this.statusDeliveredRv = statusDeliveredRv;
    this.statusDeliveredTv = statusDeliveredTv;
    this.statusSendInfoGroup = statusSendInfoGroup;
    this.statusSent = statusSent;
    this.statusSentDateTv = statusSentDateTv;
    this.statusSentIv = statusSentIv;
    this.statusViewedCountTv = statusViewedCountTv;
    this.statusViewedGroup = statusViewedGroup;
    this.statusViewedIv = statusViewedIv;
    this.statusViewedRv = statusViewedRv;
    this.statusViewedTv = statusViewedTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailedStatusMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedStatusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so root is always the inflated
    // LinearLayout rather than parent. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.detailed_status_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedStatusMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives the break and still names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if several views are missing, only the
      // first is reported. For example, with both status_sent and toolbar absent, the exception
      // names status_sent.
      id = R.id.status_delivered_count_tv;
      TextView statusDeliveredCountTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliveredCountTv == null) {
        break missingId;
      }

      id = R.id.status_delivered_group;
      LinearLayout statusDeliveredGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliveredGroup == null) {
        break missingId;
      }

      id = R.id.status_delivered_iv;
      ImageView statusDeliveredIv = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliveredIv == null) {
        break missingId;
      }

      id = R.id.status_delivered_rv;
      RecyclerView statusDeliveredRv = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliveredRv == null) {
        break missingId;
      }

      id = R.id.status_delivered_tv;
      TextView statusDeliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliveredTv == null) {
        break missingId;
      }

      id = R.id.status_send_info_group;
      RelativeLayout statusSendInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusSendInfoGroup == null) {
        break missingId;
      }

      id = R.id.status_sent;
      TextView statusSent = ViewBindings.findChildViewById(rootView, id);
      if (statusSent == null) {
        break missingId;
      }

      id = R.id.status_sent_date_tv;
      TextView statusSentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (statusSentDateTv == null) {
        break missingId;
      }

      id = R.id.status_sent_iv;
      ImageView statusSentIv = ViewBindings.findChildViewById(rootView, id);
      if (statusSentIv == null) {
        break missingId;
      }

      id = R.id.status_viewed_count_tv;
      TextView statusViewedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (statusViewedCountTv == null) {
        break missingId;
      }

      id = R.id.status_viewed_group;
      LinearLayout statusViewedGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusViewedGroup == null) {
        break missingId;
      }

      id = R.id.status_viewed_iv;
      ImageView statusViewedIv = ViewBindings.findChildViewById(rootView, id);
      if (statusViewedIv == null) {
        break missingId;
      }

      id = R.id.status_viewed_rv;
      RecyclerView statusViewedRv = ViewBindings.findChildViewById(rootView, id);
      if (statusViewedRv == null) {
        break missingId;
      }

      id = R.id.status_viewed_tv;
      TextView statusViewedTv = ViewBindings.findChildViewById(rootView, id);
      if (statusViewedTv == null) {
        break missingId;
      }

      // The declared type is the AppCompat Toolbar. A view of another type under this ID would
      // throw ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DetailedStatusMainBinding((LinearLayout) rootView, statusDeliveredCountTv,
          statusDeliveredGroup, statusDeliveredIv, statusDeliveredRv, statusDeliveredTv,
          statusSendInfoGroup, statusSent, statusSentDateTv, statusSentIv, statusViewedCountTv,
          statusViewedGroup, statusViewedIv, statusViewedRv, statusViewedTv, toolbar);
    }
    // getResourceName turns the numeric ID back into its resource name for the message, and the
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
