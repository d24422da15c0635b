/*
 * Gives typed access to the sc_fragment_shared_content layout: a RelativeLayout root with thirteen
 * required children. These include an AppBarLayout, a Toolbar, a TabLayout, a ViewPager2, an
 * AppCompatEditText, a FloatingActionButton, a FrameLayout, five AppCompatImageView and one
 * AppCompatTextView. The inflate overloads inflate the layout unattached, add it to parent when
 * asked, and pass it to bind. bind resolves every child in a fixed order and builds the binding
 * only if all thirteen are present; otherwise it throws naming the first id it could not find.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.mivitra.android.torronor.feature.sharedcontent.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScFragmentSharedContentBinding implements ViewBinding {
  // Private and returned by getRoot as the concrete RelativeLayout, so callers get the root
  // without a cast.
  @NonNull
  private final RelativeLayout rootView;

  // The public child fields are final and set once by the private constructor, which only bind
  // calls after all thirteen lookups have succeeded, so none of them is null on a returned
  // binding.
  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView clearSearchBtnFf;

  @NonNull
  public final AppCompatImageView deleteBtnFf;

  @NonNull
  public final AppCompatImageView forwardBtnFf;

  @NonNull
  public final AppCompatImageView searchBtnFf;

  @NonNull
  public final AppCompatEditText searchQueryEt;

  @NonNull
  public final FloatingActionButton selectedModeFab;

  @NonNull
  public final AppCompatImageView shareBtnFf;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbarWidget;

  @NonNull
  public final ViewPager2 viewPager;

  private ScFragmentSharedContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView clearSearchBtnFf, @NonNull AppCompatImageView deleteBtnFf,
      @NonNull AppCompatImageView forwardBtnFf, @NonNull AppCompatImageView searchBtnFf,
      @NonNull AppCompatEditText searchQueryEt, @NonNull FloatingActionButton selectedModeFab,
      @NonNull AppCompatImageView shareBtnFf, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbarWidget,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.appBar = appBar;
    this.clearSearchBtnFf = clearSearchBtnFf;
    this.deleteBtnFf = deleteBtnFf;
    this.forwardBtnFf = forwardBtnFf;
    this.searchBtnFf = searchBtnFf;
    this.searchQueryEt = searchQueryEt;
    this.selectedModeFab = selectedModeFab;
    this.shareBtnFf = shareBtnFf;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.toolbarWidget = toolbarWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentSharedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentSharedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not parent; attaching happens
    // through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sc_fragment_shared_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentSharedContentBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    // Each step sets id before searching, so the break leaves id pointing at the first child that
    // was not found. For example, if search_query_et is missing, the six lookups before it
    // succeed, id equals R.id.search_query_et at the break, and the remaining six are never
    // attempted.
    missingId: {
      id = R.id.action_container;
      // findChildViewById returns null when no view under rootView has the id, and the null check
      // then breaks out.
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clear_search_btn_ff;
      AppCompatImageView clearSearchBtnFf = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtnFf == null) {
        break missingId;
      }

      id = R.id.delete_btn_ff;
      AppCompatImageView deleteBtnFf = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnFf == null) {
        break missingId;
      }

      id = R.id.forward_btn_ff;
      AppCompatImageView forwardBtnFf = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtnFf == null) {
        break missingId;
      }

      id = R.id.search_btn_ff;
      AppCompatImageView searchBtnFf = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnFf == null) {
        break missingId;
      }

      id = R.id.search_query_et;
      AppCompatEditText searchQueryEt = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryEt == null) {
        break missingId;
      }

      id = R.id.selected_mode_fab;
      FloatingActionButton selectedModeFab = ViewBindings.findChildViewById(rootView, id);
      if (selectedModeFab == null) {
        break missingId;
      }

      id = R.id.share_btn_ff;
      AppCompatImageView shareBtnFf = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnFf == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_widget;
      Toolbar toolbarWidget = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWidget == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout. The arguments
      // follow the constructor's parameter order, which is alphabetical by field name. Five of
      // them share the AppCompatImageView type, so a swapped order would still compile; keep them
      // matched to the constructor parameters.
      return new ScFragmentSharedContentBinding((RelativeLayout) rootView, actionContainer, appBar,
          clearSearchBtnFf, deleteBtnFf, forwardBtnFf, searchBtnFf, searchQueryEt, selectedModeFab,
          shareBtnFf, tabLayout, titleTv, toolbarWidget, viewPager);
    }
    // Only reached after a failed lookup; getResourceName expands the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
