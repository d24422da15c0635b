/*
 * Inflates or wraps R.layout.dialog_calrec_create, whose root is a LinearLayoutCompat, and exposes
 * the root plus twenty-four descendant views as typed final fields: text views, layout containers,
 * three AppCompatEditText inputs and one AppCompatSpinner. inflate always ends in bind, which
 * looks the views up one at a time in alphabetical order of their id names and throws at the first
 * one that is absent. A binding therefore either exists with every field set or is never created.
 * The fields are public and final, so callers read views directly and cannot rebind them.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class DialogCalrecCreateBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat, and bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as plain TextView, so the layout may use any TextView subclass for this id without
   * breaking the assignment in bind.
   */
  @NonNull
  public final TextView dialogCalrecCreateButtonCancel;

  @NonNull
  public final TextView dialogCalrecCreateButtonCreate;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateButtonsContainer;

  /**
   * Fields appear in alphabetical order of their ids, which is the same order in which bind looks
   * them up and the constructor takes them.
   */
  @NonNull
  public final AppCompatTextView dialogCalrecCreateDateEnd;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateDateEndTextbutton;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateDateStart;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateDateStartContainer;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateDateStartTextbutton;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateDescription;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateDescriptionContainer;

  /**
   * Typed AppCompatEditText; a view with this id of another class makes bind throw
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatEditText dialogCalrecCreateDescriptionEt;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateName;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateNameContainer;

  @NonNull
  public final AppCompatEditText dialogCalrecCreateNameEt;

  @NonNull
  public final AppCompatTextView dialogCalrecCreatePlace;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreatePlaceContainer;

  @NonNull
  public final AppCompatEditText dialogCalrecCreatePlaceEt;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateRemind;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateRemindContainer;

  /**
   * The only spinner field; like every other field here it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final AppCompatSpinner dialogCalrecCreateRemindSpinner;

  @NonNull
  public final LinearLayoutCompat dialogCalrecCreateTimeEndContainer;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateTimeEndTextbutton;

  @NonNull
  public final AppCompatTextView dialogCalrecCreateTimeStartTextbutton;

  @NonNull
  public final TextView dialogCalrecCreateTitle;

  /**
   * Parameters are positional and many share a type, with ten AppCompatTextView parameters and
   * eight LinearLayoutCompat ones counting the root. A swapped argument in bind still compiles but
   * binds the wrong view, so the argument order in bind must match this list.
   */
  private DialogCalrecCreateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dialogCalrecCreateButtonCancel,
      @NonNull TextView dialogCalrecCreateButtonCreate,
      @NonNull LinearLayoutCompat dialogCalrecCreateButtonsContainer,
      @NonNull AppCompatTextView dialogCalrecCreateDateEnd,
      @NonNull AppCompatTextView dialogCalrecCreateDateEndTextbutton,
      @NonNull AppCompatTextView dialogCalrecCreateDateStart,
      @NonNull LinearLayoutCompat dialogCalrecCreateDateStartContainer,
      @NonNull AppCompatTextView dialogCalrecCreateDateStartTextbutton,
      @NonNull AppCompatTextView dialogCalrecCreateDescription,
      @NonNull LinearLayoutCompat dialogCalrecCreateDescriptionContainer,
      @NonNull AppCompatEditText dialogCalrecCreateDescriptionEt,
      @NonNull AppCompatTextView dialogCalrecCreateName,
      @NonNull LinearLayoutCompat dialogCalrecCreateNameContainer,
      @NonNull AppCompatEditText dialogCalrecCreateNameEt,
      @NonNull AppCompatTextView dialogCalrecCreatePlace,
      @NonNull LinearLayoutCompat dialogCalrecCreatePlaceContainer,
      @NonNull AppCompatEditText dialogCalrecCreatePlaceEt,
      @NonNull AppCompatTextView dialogCalrecCreateRemind,
      @NonNull LinearLayoutCompat dialogCalrecCreateRemindContainer,
      @NonNull AppCompatSpinner dialogCalrecCreateRemindSpinner,
      @NonNull LinearLayoutCompat dialogCalrecCreateTimeEndContainer,
      @NonNull AppCompatTextView dialogCalrecCreateTimeEndTextbutton,
      @NonNull AppCompatTextView dialogCalrecCreateTimeStartTextbutton,
      @NonNull TextView dialogCalrecCreateTitle) {
    // Stores the references as given without checking them, since bind has already rejected null
    // views before calling.
    this.rootView = rootView;
    this.dialogCalrecCreateButtonCancel = dialogCalrecCreateButtonCancel;
    this.dialogCalrecCreateButtonCreate = dialogCalrecCreateButtonCreate;
    this.dialogCalrecCreateButtonsContainer = dialogCalrecCreateButtonsContainer;
    this.dialogCalrecCreateDateEnd = dialogCalrecCreateDateEnd;
    this.dialogCalrecCreateDateEndTextbutton = dialogCalrecCreateDateEndTextbutton;
    this.dialogCalrecCreateDateStart = dialogCalrecCreateDateStart;
    this.dialogCalrecCreateDateStartContainer = dialogCalrecCreateDateStartContainer;
    this.dialogCalrecCreateDateStartTextbutton = dialogCalrecCreateDateStartTextbutton;
    this.dialogCalrecCreateDescription = dialogCalrecCreateDescription;
    this.dialogCalrecCreateDescriptionContainer = dialogCalrecCreateDescriptionContainer;
    this.dialogCalrecCreateDescriptionEt = dialogCalrecCreateDescriptionEt;
    this.dialogCalrecCreateName = dialogCalrecCreateName;
    this.dialogCalrecCreateNameContainer = dialogCalrecCreateNameContainer;
    this.dialogCalrecCreateNameEt = dialogCalrecCreateNameEt;
    this.dialogCalrecCreatePlace = dialogCalrecCreatePlace;
    this.dialogCalrecCreatePlaceContainer = dialogCalrecCreatePlaceContainer;
    this.dialogCalrecCreatePlaceEt = dialogCalrecCreatePlaceEt;
    this.dialogCalrecCreateRemind = dialogCalrecCreateRemind;
    this.dialogCalrecCreateRemindContainer = dialogCalrecCreateRemindContainer;
    this.dialogCalrecCreateRemindSpinner = dialogCalrecCreateRemindSpinner;
    this.dialogCalrecCreateTimeEndContainer = dialogCalrecCreateTimeEndContainer;
    this.dialogCalrecCreateTimeEndTextbutton = dialogCalrecCreateTimeEndTextbutton;
    this.dialogCalrecCreateTimeStartTextbutton = dialogCalrecCreateTimeStartTextbutton;
    this.dialogCalrecCreateTitle = dialogCalrecCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root instance on every call, typed as LinearLayoutCompat rather than View.
    return rootView;
  }

  @NonNull
  public static DialogCalrecCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalrecCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_calrec_create, parent, false);
    // With attachToParent true, a null parent fails at addView before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the twenty-four ids, whether freshly inflated or already on
   * screen. Searches start from the root's children, so the root's own id plays no part.
   */
  @NonNull
  public static DialogCalrecCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, not layout order, so only the first absent
      // view in that order is reported and later ones are not checked.
      id = R.id.dialog_calrec_create_button_cancel;
      TextView dialogCalrecCreateButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_button_create;
      TextView dialogCalrecCreateButtonCreate = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateButtonCreate == null) {
        break missingId;
      }

      // A view with this id must be a LinearLayoutCompat or a subclass, because the lookup result
      // is cast to the declared type at assignment.
      id = R.id.dialog_calrec_create_buttons_container;
      LinearLayoutCompat dialogCalrecCreateButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_date_end;
      AppCompatTextView dialogCalrecCreateDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDateEnd == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_date_end_textbutton;
      AppCompatTextView dialogCalrecCreateDateEndTextbutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDateEndTextbutton == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_date_start;
      AppCompatTextView dialogCalrecCreateDateStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDateStart == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_date_start_container;
      LinearLayoutCompat dialogCalrecCreateDateStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDateStartContainer == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_date_start_textbutton;
      AppCompatTextView dialogCalrecCreateDateStartTextbutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDateStartTextbutton == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_description;
      AppCompatTextView dialogCalrecCreateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDescription == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_description_container;
      LinearLayoutCompat dialogCalrecCreateDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDescriptionContainer == null) {
        break missingId;
      }

      // The three AppCompatEditText lookups sit among the others in alphabetical order, so a
      // missing description input is reported before any name or place view is searched.
      id = R.id.dialog_calrec_create_description_et;
      AppCompatEditText dialogCalrecCreateDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateDescriptionEt == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_name;
      AppCompatTextView dialogCalrecCreateName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateName == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_name_container;
      LinearLayoutCompat dialogCalrecCreateNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateNameContainer == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_name_et;
      AppCompatEditText dialogCalrecCreateNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateNameEt == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_place;
      AppCompatTextView dialogCalrecCreatePlace = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreatePlace == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_place_container;
      LinearLayoutCompat dialogCalrecCreatePlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreatePlaceContainer == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_place_et;
      AppCompatEditText dialogCalrecCreatePlaceEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreatePlaceEt == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_remind;
      AppCompatTextView dialogCalrecCreateRemind = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateRemind == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_remind_container;
      LinearLayoutCompat dialogCalrecCreateRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateRemindContainer == null) {
        break missingId;
      }

      // Example: if dialog_calrec_create_remind_spinner is absent, the nineteen earlier lookups
      // have succeeded, this twentieth one breaks out, and the message names the spinner; the last
      // four ids are never searched.
      id = R.id.dialog_calrec_create_remind_spinner;
      AppCompatSpinner dialogCalrecCreateRemindSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateRemindSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_time_end_container;
      LinearLayoutCompat dialogCalrecCreateTimeEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateTimeEndContainer == null) {
        break missingId;
      }

      // Time ids sort after the remind ids, so these lookups run only after every button, date,
      // description, name, place and remind view has been found.
      id = R.id.dialog_calrec_create_time_end_textbutton;
      AppCompatTextView dialogCalrecCreateTimeEndTextbutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateTimeEndTextbutton == null) {
        break missingId;
      }

      id = R.id.dialog_calrec_create_time_start_textbutton;
      AppCompatTextView dialogCalrecCreateTimeStartTextbutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateTimeStartTextbutton == null) {
        break missingId;
      }

      // Last of the twenty-four lookups; passing it is the only way to reach the constructor call.
      id = R.id.dialog_calrec_create_title;
      TextView dialogCalrecCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalrecCreateTitle == null) {
        break missingId;
      }

      // The root cast happens only now, so a root of another class throws ClassCastException even
      // though every child was found.
      return new DialogCalrecCreateBinding((LinearLayoutCompat) rootView,
          dialogCalrecCreateButtonCancel, dialogCalrecCreateButtonCreate,
          dialogCalrecCreateButtonsContainer, dialogCalrecCreateDateEnd,
          dialogCalrecCreateDateEndTextbutton, dialogCalrecCreateDateStart,
          dialogCalrecCreateDateStartContainer, dialogCalrecCreateDateStartTextbutton,
          dialogCalrecCreateDescription, dialogCalrecCreateDescriptionContainer,
          dialogCalrecCreateDescriptionEt, dialogCalrecCreateName, dialogCalrecCreateNameContainer,
          dialogCalrecCreateNameEt, dialogCalrecCreatePlace, dialogCalrecCreatePlaceContainer,
          dialogCalrecCreatePlaceEt, dialogCalrecCreateRemind, dialogCalrecCreateRemindContainer,
          dialogCalrecCreateRemindSpinner, dialogCalrecCreateTimeEndContainer,
          dialogCalrecCreateTimeEndTextbutton, dialogCalrecCreateTimeStartTextbutton,
          dialogCalrecCreateTitle);
    }
    // Runs only after a break; id still holds the failing lookup's id, which getResourceName turns
    // into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
