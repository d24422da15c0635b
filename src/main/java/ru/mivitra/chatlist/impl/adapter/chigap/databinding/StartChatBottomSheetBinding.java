/*
 * Binds the start-chat bottom sheet: a coordinator-layout root holding a linear sheet with
 * new-group and new-private-chat text views. inflate builds the tree from
 * R.layout.start_chat_bottom_sheet, and bind looks up the three children in order. bind returns an
 * instance or throws on the first missing child.
 */
package ru.mivitra.chatlist.impl.adapter.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.chatlist.impl.adapter.chigap.R;

/**
 * Created only through bind, so newGroup, newPrivateChat and standardBottomSheet are never null.
 */
public final class StartChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView newGroup;

  @NonNull
  public final TextView newPrivateChat;

  @NonNull
  public final LinearLayout standardBottomSheet;

  private StartChatBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView newGroup, @NonNull TextView newPrivateChat,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.newGroup = newGroup;
    this.newPrivateChat = newPrivateChat;
    this.standardBottomSheet = standardBottomSheet;
  }

  /**
   * Returns the CoordinatorLayout root with its concrete type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which then receives the root through addView.
   */
  @NonNull
  public static StartChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_chat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent id, or ClassCastException if rootView is not a
   * CoordinatorLayout.
   */
  @NonNull
  public static StartChatBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.new_group;
      TextView newGroup = ViewBindings.findChildViewById(rootView, id);
      if (newGroup == null) {
        break missingId;
      }

      id = R.id.new_private_chat;
      TextView newPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (newPrivateChat == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      return new StartChatBottomSheetBinding((CoordinatorLayout) rootView, newGroup, newPrivateChat,
          standardBottomSheet);
    }
    // Example: if standard_bottom_sheet is missing, both text views are found, the third lookup
    // breaks, and the message names standard_bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
