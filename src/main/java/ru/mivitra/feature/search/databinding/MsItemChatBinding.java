/*
 * Holds the views of one chat row in the search results: an avatar image, name, message, time and
 * count texts, a section title and a spacing view, all under a ConstraintLayout root. Both inflate
 * methods end in bind, which looks up the seven children in a fixed order and throws on the first
 * one absent. Every public field is therefore non-null once an instance exists.
 */
package ru.mivitra.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.search.R;

public final class MsItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchChatItemAvatar;

  @NonNull
  public final AppCompatTextView searchChatItemCount;

  @NonNull
  public final AppCompatTextView searchChatItemMessage;

  @NonNull
  public final AppCompatTextView searchChatItemName;

  @NonNull
  public final AppCompatTextView searchChatItemTime;

  @NonNull
  public final AppCompatTextView searchResultSectionTitle;

  @NonNull
  public final Space spacing;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private MsItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchChatItemAvatar,
      @NonNull AppCompatTextView searchChatItemCount,
      @NonNull AppCompatTextView searchChatItemMessage,
      @NonNull AppCompatTextView searchChatItemName,
      @NonNull AppCompatTextView searchChatItemTime,
      @NonNull AppCompatTextView searchResultSectionTitle, @NonNull Space spacing) {
    this.rootView = rootView;
    this.searchChatItemAvatar = searchChatItemAvatar;
    this.searchChatItemCount = searchChatItemCount;
    this.searchChatItemMessage = searchChatItemMessage;
    this.searchChatItemName = searchChatItemName;
    this.searchChatItemTime = searchChatItemTime;
    this.searchResultSectionTitle = searchResultSectionTitle;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the layout file get no container
    // to resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.ms_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsItemChatBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both the time and spacing views are
      // absent, the search stops at time and the message names search_chat_item_time.
      id = R.id.search_chat_item_avatar;
      // findChildViewById is generic, so a child with this id but another view type fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatImageView searchChatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchChatItemAvatar == null) {
        break missingId;
      }

      id = R.id.search_chat_item_count;
      AppCompatTextView searchChatItemCount = ViewBindings.findChildViewById(rootView, id);
      if (searchChatItemCount == null) {
        break missingId;
      }

      id = R.id.search_chat_item_message;
      AppCompatTextView searchChatItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchChatItemMessage == null) {
        break missingId;
      }

      id = R.id.search_chat_item_name;
      AppCompatTextView searchChatItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchChatItemName == null) {
        break missingId;
      }

      id = R.id.search_chat_item_time;
      AppCompatTextView searchChatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (searchChatItemTime == null) {
        break missingId;
      }

      // The search_result_section_title and spacing ids are also required by the contact row
      // binding, so both row layouts must carry these two views.
      id = R.id.search_result_section_title;
      AppCompatTextView searchResultSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSectionTitle == null) {
        break missingId;
      }

      id = R.id.spacing;
      Space spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      return new MsItemChatBinding((ConstraintLayout) rootView, searchChatItemAvatar,
          searchChatItemCount, searchChatItemMessage, searchChatItemName, searchChatItemTime,
          searchResultSectionTitle, spacing);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
