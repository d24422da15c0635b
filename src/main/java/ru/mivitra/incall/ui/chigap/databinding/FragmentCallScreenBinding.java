/*
 * Holds typed references to the views of the call-screen layout that bind looks up, from the
 * audio-call container through the video answer, in-call and camera buttons with their captions.
 * Both inflate overloads end in bind, which resolves 35 IDs one after another beneath the root,
 * stops at the first absent one and reports it by resource name. The call card is resolved as a
 * plain view and handed to LayoutCallCardBinding.bind, so callers reach its children through a
 * nested binding object. Once built, the object only hands out the views it captured and keeps no
 * other state.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;
import ru.mivitra.incall.ui.chigap.ui.widget.CallAnswerControls;
import ru.mivitra.incall.ui.chigap.ui.widget.InCallControls;

public final class FragmentCallScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if the layout lacks it the error names this ID even when other
   * views are missing too.
   */
  @NonNull
  public final RelativeLayout audioCallControlsContainer;

  @NonNull
  public final FrameLayout audioCallLayout;

  @NonNull
  public final AppCompatImageView callBackground;

  /**
   * Not a view but the binding of the included call card, built by LayoutCallCardBinding.bind from
   * the view found under R.id.call_card.
   */
  @NonNull
  public final LayoutCallCardBinding callCard;

  @NonNull
  public final InCallControls callControls;

  /**
   * Plain FrameLayout; bind only checks that it exists, so whatever is placed inside it is up to
   * the code holding this binding.
   */
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView goBack;

  /**
   * Guidelines are bound like any other view, so removing either guideline from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CallAnswerControls incomingCallControls;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ConstraintLayout videoAnswerControls;

  @NonNull
  public final ImageView videoCallAccept;

  @NonNull
  public final TextView videoCallAcceptDscrpt;

  /**
   * Distinct from callBackground: each has its own ID and its own lookup, so the layout needs
   * both.
   */
  @NonNull
  public final AppCompatImageView videoCallBackground;

  @NonNull
  public final FrameLayout videoCallBackgroundToningLayer;

  @NonNull
  public final TextView videoCallCalleeName;

  /**
   * Typed as the platform Chronometer, so the element under this ID must be a Chronometer or a
   * subclass of it.
   */
  @NonNull
  public final Chronometer videoCallChronometer;

  @NonNull
  public final LinearLayout videoCallChronometerContainer;

  @NonNull
  public final ConstraintLayout videoCallControls;

  @NonNull
  public final ConstraintLayout videoCallControlsContainer;

  @NonNull
  public final ImageView videoCallDecline;

  @NonNull
  public final TextView videoCallDeclineDscrpt;

  @NonNull
  public final TextView videoCallDirectText;

  @NonNull
  public final ImageView videoCallHangup;

  @NonNull
  public final TextView videoCallHangupDscrpt;

  @NonNull
  public final ConstraintLayout videoCallLayout;

  @NonNull
  public final LinearLayout videoCallNameContainer;

  @NonNull
  public final AppCompatImageView videoCallPhoto;

  @NonNull
  public final ImageView videoChangeCamera;

  @NonNull
  public final TextView videoChangeCameraDscrpt;

  @NonNull
  public final ImageView videoMute;

  @NonNull
  public final TextView videoMuteDscrpt;

  @NonNull
  public final ImageView videoSpeaker;

  @NonNull
  public final TextView videoSpeakerDscrpt;

  private FragmentCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioCallControlsContainer, @NonNull FrameLayout audioCallLayout,
      @NonNull AppCompatImageView callBackground, @NonNull LayoutCallCardBinding callCard,
      @NonNull InCallControls callControls, @NonNull FrameLayout feedContainer,
      @NonNull ImageView goBack, @NonNull Guideline guideline1, @NonNull Guideline guideline3,
      @NonNull CallAnswerControls incomingCallControls, @NonNull FrameLayout previewContainer,
      @NonNull ConstraintLayout videoAnswerControls, @NonNull ImageView videoCallAccept,
      @NonNull TextView videoCallAcceptDscrpt, @NonNull AppCompatImageView videoCallBackground,
      @NonNull FrameLayout videoCallBackgroundToningLayer, @NonNull TextView videoCallCalleeName,
      @NonNull Chronometer videoCallChronometer,
      @NonNull LinearLayout videoCallChronometerContainer,
      @NonNull ConstraintLayout videoCallControls,
      @NonNull ConstraintLayout videoCallControlsContainer, @NonNull ImageView videoCallDecline,
      @NonNull TextView videoCallDeclineDscrpt, @NonNull TextView videoCallDirectText,
      @NonNull ImageView videoCallHangup, @NonNull TextView videoCallHangupDscrpt,
      @NonNull ConstraintLayout videoCallLayout, @NonNull LinearLayout videoCallNameContainer,
      @NonNull AppCompatImageView videoCallPhoto, @NonNull ImageView videoChangeCamera,
      @NonNull TextView videoChangeCameraDscrpt, @NonNull ImageView videoMute,
      @NonNull TextView videoMuteDscrpt, @NonNull ImageView videoSpeaker,
      @NonNull TextView videoSpeakerDscrpt) {
    // Plain stores of what bind found; nothing is copied or checked again here.
    this.rootView = rootView;
    this.audioCallControlsContainer = audioCallControlsContainer;
    this.audioCallLayout = audioCallLayout;
    this.callBackground = callBackground;
    this.callCard = callCard;
    this.callControls = callControls;
    this.feedContainer = feedContainer;
    this.goBack = goBack;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.incomingCallControls = incomingCallControls;
    this.previewContainer = previewContainer;
    this.videoAnswerControls = videoAnswerControls;
    this.videoCallAccept = videoCallAccept;
    this.videoCallAcceptDscrpt = videoCallAcceptDscrpt;
    this.videoCallBackground = videoCallBackground;
    this.videoCallBackgroundToningLayer = videoCallBackgroundToningLayer;
    this.videoCallCalleeName = videoCallCalleeName;
    this.videoCallChronometer = videoCallChronometer;
    this.videoCallChronometerContainer = videoCallChronometerContainer;
    this.videoCallControls = videoCallControls;
    this.videoCallControlsContainer = videoCallControlsContainer;
    this.videoCallDecline = videoCallDecline;
    this.videoCallDeclineDscrpt = videoCallDeclineDscrpt;
    this.videoCallDirectText = videoCallDirectText;
    this.videoCallHangup = videoCallHangup;
    this.videoCallHangupDscrpt = videoCallHangupDscrpt;
    this.videoCallLayout = videoCallLayout;
    this.videoCallNameContainer = videoCallNameContainer;
    this.videoCallPhoto = videoCallPhoto;
    this.videoChangeCamera = videoChangeCamera;
    this.videoChangeCameraDscrpt = videoChangeCameraDscrpt;
    this.videoMute = videoMute;
    this.videoMuteDscrpt = videoMuteDscrpt;
    this.videoSpeaker = videoSpeaker;
    this.videoSpeakerDscrpt = videoSpeakerDscrpt;
  }

  /**
   * Returns the very view bind was given, already cast, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root
    // instead of the parent and bind can cast it; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_call_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in "id" for the error below.
    int id;
    // IDs are checked in alphabetical order of their names; if video_mute and video_speaker were
    // both absent, the error would name video_mute, since it is tried first and the block is left
    // at once.
    missingId: {
      id = R.id.audio_call_controls_container;
      // findChildViewById searches beneath rootView and returns null rather than throwing when
      // nothing matches, which is what each null check relies on.
      RelativeLayout audioCallControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioCallControlsContainer == null) {
        break missingId;
      }

      id = R.id.audio_call_layout;
      FrameLayout audioCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioCallLayout == null) {
        break missingId;
      }

      id = R.id.call_background;
      AppCompatImageView callBackground = ViewBindings.findChildViewById(rootView, id);
      if (callBackground == null) {
        break missingId;
      }

      id = R.id.call_card;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from LayoutCallCardBinding.bind
      // surfaces before call_controls and later IDs are checked.
      LayoutCallCardBinding binding_callCard = LayoutCallCardBinding.bind(callCard);

      id = R.id.call_controls;
      // The lookup's generic result is cast to InCallControls on assignment, so a view of another
      // class under this ID throws ClassCastException rather than taking the missing-view path.
      InCallControls callControls = ViewBindings.findChildViewById(rootView, id);
      if (callControls == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      // guideline_1 and guideline_3 are consecutive lookups; no guideline_2 is sought, so whether
      // the layout has one makes no difference here.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.incoming_call_controls;
      // The same cast rule as for callControls applies to CallAnswerControls.
      CallAnswerControls incomingCallControls = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallControls == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.video_answer_controls;
      ConstraintLayout videoAnswerControls = ViewBindings.findChildViewById(rootView, id);
      if (videoAnswerControls == null) {
        break missingId;
      }

      id = R.id.video_call_accept;
      ImageView videoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAccept == null) {
        break missingId;
      }

      // Each of the six video ImageViews accept, decline, hangup, change_camera, mute and speaker
      // is followed by a TextView whose ID adds _dscrpt, and both of a pair must be present.
      id = R.id.video_call_accept_dscrpt;
      TextView videoCallAcceptDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptDscrpt == null) {
        break missingId;
      }

      id = R.id.video_call_background;
      AppCompatImageView videoCallBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBackground == null) {
        break missingId;
      }

      id = R.id.video_call_background_toning_layer;
      FrameLayout videoCallBackgroundToningLayer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBackgroundToningLayer == null) {
        break missingId;
      }

      id = R.id.video_call_callee_name;
      TextView videoCallCalleeName = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCalleeName == null) {
        break missingId;
      }

      id = R.id.video_call_chronometer;
      Chronometer videoCallChronometer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallChronometer == null) {
        break missingId;
      }

      id = R.id.video_call_chronometer_container;
      LinearLayout videoCallChronometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallChronometerContainer == null) {
        break missingId;
      }

      id = R.id.video_call_controls;
      ConstraintLayout videoCallControls = ViewBindings.findChildViewById(rootView, id);
      if (videoCallControls == null) {
        break missingId;
      }

      // video_call_controls and video_call_controls_container must both exist as
      // ConstraintLayouts; the second is only sought after the first succeeds.
      id = R.id.video_call_controls_container;
      ConstraintLayout videoCallControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallControlsContainer == null) {
        break missingId;
      }

      id = R.id.video_call_decline;
      ImageView videoCallDecline = ViewBindings.findChildViewById(rootView, id);
      if (videoCallDecline == null) {
        break missingId;
      }

      id = R.id.video_call_decline_dscrpt;
      TextView videoCallDeclineDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoCallDeclineDscrpt == null) {
        break missingId;
      }

      id = R.id.video_call_direct_text;
      TextView videoCallDirectText = ViewBindings.findChildViewById(rootView, id);
      if (videoCallDirectText == null) {
        break missingId;
      }

      id = R.id.video_call_hangup;
      ImageView videoCallHangup = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHangup == null) {
        break missingId;
      }

      id = R.id.video_call_hangup_dscrpt;
      TextView videoCallHangupDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHangupDscrpt == null) {
        break missingId;
      }

      // Checked late because of where its name sorts, even if in the layout it encloses other
      // video views; the check order follows names, not nesting.
      id = R.id.video_call_layout;
      ConstraintLayout videoCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLayout == null) {
        break missingId;
      }

      id = R.id.video_call_name_container;
      LinearLayout videoCallNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallNameContainer == null) {
        break missingId;
      }

      id = R.id.video_call_photo;
      AppCompatImageView videoCallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoCallPhoto == null) {
        break missingId;
      }

      id = R.id.video_change_camera;
      ImageView videoChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeCamera == null) {
        break missingId;
      }

      id = R.id.video_change_camera_dscrpt;
      TextView videoChangeCameraDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeCameraDscrpt == null) {
        break missingId;
      }

      id = R.id.video_mute;
      ImageView videoMute = ViewBindings.findChildViewById(rootView, id);
      if (videoMute == null) {
        break missingId;
      }

      id = R.id.video_mute_dscrpt;
      TextView videoMuteDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteDscrpt == null) {
        break missingId;
      }

      id = R.id.video_speaker;
      ImageView videoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeaker == null) {
        break missingId;
      }

      // Last lookup; passing it leaves the labelled block through the return below, so the error
      // code after the block runs only on a break.
      id = R.id.video_speaker_dscrpt;
      TextView videoSpeakerDscrpt = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeakerDscrpt == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null; arguments follow the constructor's
      // parameter order, with binding_callCard in place of the raw call card view.
      return new FragmentCallScreenBinding((ConstraintLayout) rootView,
          audioCallControlsContainer, audioCallLayout, callBackground, binding_callCard,
          callControls, feedContainer, goBack, guideline1, guideline3, incomingCallControls,
          previewContainer, videoAnswerControls, videoCallAccept, videoCallAcceptDscrpt,
          videoCallBackground, videoCallBackgroundToningLayer, videoCallCalleeName,
          videoCallChronometer, videoCallChronometerContainer, videoCallControls,
          videoCallControlsContainer, videoCallDecline, videoCallDeclineDscrpt, videoCallDirectText,
          videoCallHangup, videoCallHangupDscrpt, videoCallLayout, videoCallNameContainer,
          videoCallPhoto, videoChangeCamera, videoChangeCameraDscrpt, videoMute, videoMuteDscrpt,
          videoSpeaker, videoSpeakerDscrpt);
    }
    // id still holds the ID that failed; getResourceName yields a string of the form
    // package:type/name, such as one ending in id/video_mute, which becomes the message tail.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers that do not
    // catch it fail at bind time with the ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
