/*
 * Binds the participants screen layout: back arrow, add text, participant list, progress bar and
 * add button. inflate builds the tree and hands it to bind, which looks the views up by id one
 * after another and throws at the first one it can't find, naming its resource. The root must be a
 * LinearLayout, because bind casts it.
 */
package ru.mivitra.rbparticipants.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ru.mivitra.rbparticipants.ui.chigap.R;

public final class FragmentRbparticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rbparticipantsToolbarBackarrow;

  @NonNull
  public final TextView rbparticipantsAddParticipant;

  @NonNull
  public final RecyclerView rbparticipantsParticipants;

  @NonNull
  public final ProgressBar rbparticipantsProgressBar;

  @NonNull
  public final FloatingActionButton rbparticipantsFabAddParticipant;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private FragmentRbparticipantsBinding(@NonNull LinearLayout rootView, @NonNull TextView rbparticipantsToolbarBackarrow, @NonNull TextView rbparticipantsAddParticipant, @NonNull RecyclerView rbparticipantsParticipants, @NonNull ProgressBar rbparticipantsProgressBar, @NonNull FloatingActionButton rbparticipantsFabAddParticipant) {
    this.rootView = rootView;
    this.rbparticipantsToolbarBackarrow = rbparticipantsToolbarBackarrow;
    this.rbparticipantsAddParticipant = rbparticipantsAddParticipant;
    this.rbparticipantsParticipants = rbparticipantsParticipants;
    this.rbparticipantsProgressBar = rbparticipantsProgressBar;
    this.rbparticipantsFabAddParticipant = rbparticipantsFabAddParticipant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbparticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbparticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never auto-attached, so the parent only supplies layout
    // params. attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_rbparticipants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbparticipantsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.rbparticipants_toolbar_backarrow;
      TextView rbparticipantsToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.rbparticipants_add_participant;
      TextView rbparticipantsAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsAddParticipant == null) {
        break missingId;
      }

      id = R.id.rbparticipants_participants;
      RecyclerView rbparticipantsParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsParticipants == null) {
        break missingId;
      }

      id = R.id.rbparticipants_progress_bar;
      ProgressBar rbparticipantsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsProgressBar == null) {
        break missingId;
      }

      // Checked last: if both the back arrow and this button are missing, the error reports the
      // back arrow.
      id = R.id.rbparticipants_fab_add_participant;
      FloatingActionButton rbparticipantsFabAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsFabAddParticipant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRbparticipantsBinding((LinearLayout) rootView, rbparticipantsToolbarBackarrow, rbparticipantsAddParticipant, rbparticipantsParticipants, rbparticipantsProgressBar, rbparticipantsFabAddParticipant);
    }
    // Only reachable through a break, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
