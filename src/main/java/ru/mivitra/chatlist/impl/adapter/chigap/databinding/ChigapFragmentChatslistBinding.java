/*
 * Binds the chat list screen: a relative-layout root with a send button, an empty-state block made
 * of a layout and two text views, a progress bar, a recycler and a floating new-chat button.
 * inflate creates the tree from R.layout.chigap_fragment_chatslist, and bind resolves the seven
 * children in order. bind returns an instance or throws on the first missing id. The root is
 * exposed twice, through getRoot and through the rootChatList field, and both hold the same
 * object.
 */
package ru.mivitra.chatlist.impl.adapter.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.chatlist.impl.adapter.chigap.R;

/**
 * Construction goes only through bind, so all fields are non-null and tied to a single view tree.
 */
public final class ChigapFragmentChatslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonReadyToSend;

  @NonNull
  public final TextView chatslistEmpty;

  @NonNull
  public final LinearLayout chatslistEmptyLayout;

  @NonNull
  public final TextView chatslistEmptyTitle;

  @NonNull
  public final ProgressBar chatslistProgressbar;

  @NonNull
  public final RecyclerView chatslistRecycler;

  @NonNull
  public final FloatingActionButton fabNewChat;

  /**
   * Same object as rootView, published under a field name of its own.
   */
  @NonNull
  public final RelativeLayout rootChatList;

  /**
   * Stores the views verified in bind, without further checks.
   */
  private ChigapFragmentChatslistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonReadyToSend, @NonNull TextView chatslistEmpty,
      @NonNull LinearLayout chatslistEmptyLayout, @NonNull TextView chatslistEmptyTitle,
      @NonNull ProgressBar chatslistProgressbar, @NonNull RecyclerView chatslistRecycler,
      @NonNull FloatingActionButton fabNewChat, @NonNull RelativeLayout rootChatList) {
    this.rootView = rootView;
    this.buttonReadyToSend = buttonReadyToSend;
    this.chatslistEmpty = chatslistEmpty;
    this.chatslistEmptyLayout = chatslistEmptyLayout;
    this.chatslistEmptyTitle = chatslistEmptyTitle;
    this.chatslistProgressbar = chatslistProgressbar;
    this.chatslistRecycler = chatslistRecycler;
    this.fabNewChat = fabNewChat;
    this.rootChatList = rootChatList;
  }

  /**
   * Returns the RelativeLayout root, which is the same object as rootChatList.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapFragmentChatslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is inflated unattached first, so bind
   * receives it rather than parent.
   */
  @NonNull
  public static ChigapFragmentChatslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chigap_fragment_chatslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides NullPointerException for an absent id, a root that is not a RelativeLayout causes
   * ClassCastException when it is cast.
   */
  @NonNull
  public static ChigapFragmentChatslistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id pointing at the lookup that returned null; the block itself always ends in
    // return.
    missingId: {
      id = R.id.button_ready_to_send;
      Button buttonReadyToSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadyToSend == null) {
        break missingId;
      }

      id = R.id.chatslist_empty;
      TextView chatslistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatslistEmpty == null) {
        break missingId;
      }

      id = R.id.chatslist_empty_layout;
      LinearLayout chatslistEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatslistEmptyLayout == null) {
        break missingId;
      }

      id = R.id.chatslist_empty_title;
      TextView chatslistEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatslistEmptyTitle == null) {
        break missingId;
      }

      id = R.id.chatslist_progressbar;
      ProgressBar chatslistProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (chatslistProgressbar == null) {
        break missingId;
      }

      id = R.id.chatslist_recycler;
      RecyclerView chatslistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatslistRecycler == null) {
        break missingId;
      }

      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat = ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, since findChildViewById searches only
      // below rootView and would not find the root itself.
      RelativeLayout rootChatList = (RelativeLayout) rootView;

      return new ChigapFragmentChatslistBinding((RelativeLayout) rootView, buttonReadyToSend,
          chatslistEmpty, chatslistEmptyLayout, chatslistEmptyTitle, chatslistProgressbar,
          chatslistRecycler, fabNewChat, rootChatList);
    }
    // Example: with fab_new_chat missing and the six earlier views present, the checks pass
    // through the first six, break at the last, and the message names fab_new_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
