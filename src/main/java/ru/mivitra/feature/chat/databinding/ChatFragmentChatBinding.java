/*
 * Holds typed references to the views of the chat_fragment_chat layout and builds them all in one
 * pass. Callers either go through inflate, which always ends in bind, or pass an already inflated
 * tree straight to bind. bind looks up each id below the root and wraps each of the seven included
 * sub-layouts in its own binding class. It constructs the object only after every lookup succeeds,
 * and the first absent view aborts binding with an exception that names that id. All fields are
 * final, so the references stay fixed for the life of the object.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.chat.view.ProgressTextView;
import ru.mivitra.torronor.shared.android.dialog.ShareDialog;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one exists.
 */
public final class ChatFragmentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a tree with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included sub-layout, not a plain view, like the six other *Binding
   * fields here. It is built by that binding's own bind on the found view, so that layout's
   * children are checked when this object is built.
   */
  @NonNull
  public final ChatBotButtonsPanelBinding botButtonsPanelInclude;

  @NonNull
  public final Button chatBottbutForward;

  @NonNull
  public final Button chatBottbutReply;

  @NonNull
  public final RelativeLayout chatBottrlReplyforward;

  @NonNull
  public final ChatSearchInputBinding chatSearchInputPanel;

  @NonNull
  public final ChatSearchNavigationBinding chatSearchNavigationPanel;

  @NonNull
  public final ImageButton chatTopbuttCopy;

  @NonNull
  public final ImageButton chatTopbuttDelete;

  @NonNull
  public final ConstraintLayout chatToprlCopydelete;

  @NonNull
  public final ImageButton chatToptbuttCancel;

  @NonNull
  public final TextView chatToptitleSelected;

  /**
   * ShareDialog must be a View subclass, because it is found in the tree by id like the other
   * widgets.
   */
  @NonNull
  public final ShareDialog dialog;

  @NonNull
  public final ChatHintsBinding hints;

  @NonNull
  public final ChatInputBinding inputInclude;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ChatMentionsBottomsheetBinding mentionsRvContainer;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final TextView newMentionCount;

  @NonNull
  public final FrameLayout newMentionsBtnFl;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressScreen;

  @NonNull
  public final ProgressTextView progressTxt;

  @NonNull
  public final ImageView rbgroupchatCreatedIv;

  @NonNull
  public final AppCompatImageView recordAudioIv;

  /**
   * Always the same object as rootView. bind takes it by casting the passed view, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout scrollDownBtnFl;

  @NonNull
  public final ChatToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView wallpaperFakeIv;

  @NonNull
  public final LinearLayoutCompat wallpaperIv;

  /**
   * Only stores the references and does no checks of its own. It relies on bind to pass non-null
   * values in the order of its parameters.
   */
  private ChatFragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBotButtonsPanelBinding botButtonsPanelInclude, @NonNull Button chatBottbutForward,
      @NonNull Button chatBottbutReply, @NonNull RelativeLayout chatBottrlReplyforward,
      @NonNull ChatSearchInputBinding chatSearchInputPanel,
      @NonNull ChatSearchNavigationBinding chatSearchNavigationPanel,
      @NonNull ImageButton chatTopbuttCopy, @NonNull ImageButton chatTopbuttDelete,
      @NonNull ConstraintLayout chatToprlCopydelete, @NonNull ImageButton chatToptbuttCancel,
      @NonNull TextView chatToptitleSelected, @NonNull ShareDialog dialog,
      @NonNull ChatHintsBinding hints, @NonNull ChatInputBinding inputInclude,
      @NonNull FrameLayout mapContainer,
      @NonNull ChatMentionsBottomsheetBinding mentionsRvContainer,
      @NonNull RecyclerView messagesRv, @NonNull TextView newMentionCount,
      @NonNull FrameLayout newMentionsBtnFl, @NonNull TextView newMessageCount,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressScreen,
      @NonNull ProgressTextView progressTxt, @NonNull ImageView rbgroupchatCreatedIv,
      @NonNull AppCompatImageView recordAudioIv, @NonNull ConstraintLayout root,
      @NonNull FrameLayout scrollDownBtnFl, @NonNull ChatToolbarBinding toolbar,
      @NonNull AppCompatImageView wallpaperFakeIv, @NonNull LinearLayoutCompat wallpaperIv) {
    this.rootView = rootView;
    this.botButtonsPanelInclude = botButtonsPanelInclude;
    this.chatBottbutForward = chatBottbutForward;
    this.chatBottbutReply = chatBottbutReply;
    this.chatBottrlReplyforward = chatBottrlReplyforward;
    this.chatSearchInputPanel = chatSearchInputPanel;
    this.chatSearchNavigationPanel = chatSearchNavigationPanel;
    this.chatTopbuttCopy = chatTopbuttCopy;
    this.chatTopbuttDelete = chatTopbuttDelete;
    this.chatToprlCopydelete = chatToprlCopydelete;
    this.chatToptbuttCancel = chatToptbuttCancel;
    this.chatToptitleSelected = chatToptitleSelected;
    this.dialog = dialog;
    this.hints = hints;
    this.inputInclude = inputInclude;
    this.mapContainer = mapContainer;
    this.mentionsRvContainer = mentionsRvContainer;
    this.messagesRv = messagesRv;
    this.newMentionCount = newMentionCount;
    this.newMentionsBtnFl = newMentionsBtnFl;
    this.newMessageCount = newMessageCount;
    this.progressBar = progressBar;
    this.progressScreen = progressScreen;
    this.progressTxt = progressTxt;
    this.rbgroupchatCreatedIv = rbgroupchatCreatedIv;
    this.recordAudioIv = recordAudioIv;
    this.root = root;
    this.scrollDownBtnFl = scrollDownBtnFl;
    this.toolbar = toolbar;
    this.wallpaperFakeIv = wallpaperFakeIv;
    this.wallpaperIv = wallpaperIv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflated tree gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view afterwards. This way the parent still supplies
   * layout params during inflation, while bind runs on the layout's own root rather than on the
   * parent that LayoutInflater would return when attaching. With attachToParent true, parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if messages_rv is absent, every lookup before it succeeds and id then holds
   * R.id.messages_rv. The break skips construction, and the exception message ends with that id's
   * resource name.
   */
  @NonNull
  public static ChatFragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that failed.
      // When several views are missing, the order of lookups decides which one is reported.
      id = R.id.bot_buttons_panel_include;
      // findChildViewById searches below rootView and returns null when the id is not found there.
      View botButtonsPanelInclude = ViewBindings.findChildViewById(rootView, id);
      if (botButtonsPanelInclude == null) {
        break missingId;
      }
      // The found view is the top of an included layout. The nested bind checks that layout's own
      // children and throws on its first missing one, which also ends this bind.
      ChatBotButtonsPanelBinding binding_botButtonsPanelInclude = ChatBotButtonsPanelBinding.bind(botButtonsPanelInclude);

      id = R.id.chat_bottbut_forward;
      // The result is cast to the declared type, so a view with the right id but a different class
      // fails here with ClassCastException, not with the missing-view exception.
      Button chatBottbutForward = ViewBindings.findChildViewById(rootView, id);
      if (chatBottbutForward == null) {
        break missingId;
      }

      id = R.id.chat_bottbut_reply;
      Button chatBottbutReply = ViewBindings.findChildViewById(rootView, id);
      if (chatBottbutReply == null) {
        break missingId;
      }

      id = R.id.chat_bottrl_replyforward;
      RelativeLayout chatBottrlReplyforward = ViewBindings.findChildViewById(rootView, id);
      if (chatBottrlReplyforward == null) {
        break missingId;
      }

      id = R.id.chat_search_input_panel;
      View chatSearchInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchInputPanel == null) {
        break missingId;
      }
      ChatSearchInputBinding binding_chatSearchInputPanel = ChatSearchInputBinding.bind(chatSearchInputPanel);

      id = R.id.chat_search_navigation_panel;
      View chatSearchNavigationPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchNavigationPanel == null) {
        break missingId;
      }
      ChatSearchNavigationBinding binding_chatSearchNavigationPanel = ChatSearchNavigationBinding.bind(chatSearchNavigationPanel);

      id = R.id.chat_topbutt_copy;
      ImageButton chatTopbuttCopy = ViewBindings.findChildViewById(rootView, id);
      if (chatTopbuttCopy == null) {
        break missingId;
      }

      id = R.id.chat_topbutt_delete;
      ImageButton chatTopbuttDelete = ViewBindings.findChildViewById(rootView, id);
      if (chatTopbuttDelete == null) {
        break missingId;
      }

      id = R.id.chat_toprl_copydelete;
      ConstraintLayout chatToprlCopydelete = ViewBindings.findChildViewById(rootView, id);
      if (chatToprlCopydelete == null) {
        break missingId;
      }

      id = R.id.chat_toptbutt_cancel;
      ImageButton chatToptbuttCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatToptbuttCancel == null) {
        break missingId;
      }

      id = R.id.chat_toptitle_selected;
      TextView chatToptitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (chatToptitleSelected == null) {
        break missingId;
      }

      id = R.id.dialog;
      ShareDialog dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.hints;
      View hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }
      ChatHintsBinding binding_hints = ChatHintsBinding.bind(hints);

      id = R.id.input_include;
      View inputInclude = ViewBindings.findChildViewById(rootView, id);
      if (inputInclude == null) {
        break missingId;
      }
      ChatInputBinding binding_inputInclude = ChatInputBinding.bind(inputInclude);

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mentions_rv_container;
      View mentionsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRvContainer == null) {
        break missingId;
      }
      ChatMentionsBottomsheetBinding binding_mentionsRvContainer = ChatMentionsBottomsheetBinding.bind(mentionsRvContainer);

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.new_mention_count;
      TextView newMentionCount = ViewBindings.findChildViewById(rootView, id);
      if (newMentionCount == null) {
        break missingId;
      }

      id = R.id.new_mentions_btn_fl;
      FrameLayout newMentionsBtnFl = ViewBindings.findChildViewById(rootView, id);
      if (newMentionsBtnFl == null) {
        break missingId;
      }

      id = R.id.new_message_count;
      TextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_screen;
      ConstraintLayout progressScreen = ViewBindings.findChildViewById(rootView, id);
      if (progressScreen == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      ProgressTextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_created_iv;
      ImageView rbgroupchatCreatedIv = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatCreatedIv == null) {
        break missingId;
      }

      id = R.id.record_audio_iv;
      AppCompatImageView recordAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioIv == null) {
        break missingId;
      }

      // There is no lookup or break here. findChildViewById only searches below rootView and
      // cannot match the root itself, so the root is taken directly by cast and cannot be missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_down_btn_fl;
      FrameLayout scrollDownBtnFl = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownBtnFl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ChatToolbarBinding binding_toolbar = ChatToolbarBinding.bind(toolbar);

      id = R.id.wallpaper_fake_iv;
      AppCompatImageView wallpaperFakeIv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperFakeIv == null) {
        break missingId;
      }

      id = R.id.wallpaper_iv;
      LinearLayoutCompat wallpaperIv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperIv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so swapping two values of the same type, such as the two Buttons or two TextViews,
      // would still compile.
      return new ChatFragmentChatBinding((ConstraintLayout) rootView, binding_botButtonsPanelInclude,
          chatBottbutForward, chatBottbutReply, chatBottrlReplyforward,
          binding_chatSearchInputPanel, binding_chatSearchNavigationPanel, chatTopbuttCopy,
          chatTopbuttDelete, chatToprlCopydelete, chatToptbuttCancel, chatToptitleSelected, dialog,
          binding_hints, binding_inputInclude, mapContainer, binding_mentionsRvContainer,
          messagesRv, newMentionCount, newMentionsBtnFl, newMessageCount, progressBar,
          progressScreen, progressTxt, rbgroupchatCreatedIv, recordAudioIv, root,
          scrollDownBtnFl, binding_toolbar, wallpaperFakeIv, wallpaperIv);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows a readable id. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true, so callers never
    // get a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
