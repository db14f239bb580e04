/*
 * Holds typed references to the views of activity_identtify_list, the page editor of a scanned
 * book. The two included layouts get nested bindings. bind looks up each required view by ID and
 * throws, naming the missing ID, if any one is absent. The inflate overloads inflate the layout
 * and delegate to bind.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * Binds activity_identtify_list, the page editor of a scanned book; the two included layouts get
 * their own nested bindings.
 */
public final class ActivityIdenttifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkLeft;

  @NonNull
  public final ImageButton checkRight;

  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * Nested binding for the included edit-picture layout, built from its root view.
   */
  @NonNull
  public final LayoutEditIdentifyBinding layoutEditPicture;

  @NonNull
  public final LinearLayout layoutPage;

  /**
   * Nested binding for the included scan-edit layout.
   */
  @NonNull
  public final LayoutScanEditBinding layoutScanEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPageTotal;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityIdenttifyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkLeft, @NonNull ImageButton checkRight,
      @NonNull LinearLayout layoutEdit, @NonNull LayoutEditIdentifyBinding layoutEditPicture,
      @NonNull LinearLayout layoutPage, @NonNull LayoutScanEditBinding layoutScanEdit,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPageTotal) {
    this.rootView = rootView;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.layoutEdit = layoutEdit;
    this.layoutEditPicture = layoutEditPicture;
    this.layoutPage = layoutPage;
    this.layoutScanEdit = layoutScanEdit;
    this.recyclerView = recyclerView;
    this.tvPageTotal = tvPageTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdenttifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdenttifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand. The parent supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identtify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdenttifyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so after a break, id names the first missing
    // view.
    missingId: {
      id = R.id.check_left;
      ImageButton checkLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.check_right;
      ImageButton checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_edit_picture;
      View layoutEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPicture == null) {
        break missingId;
      }
      // The included layout is bound from its own root, found under its include ID.
      LayoutEditIdentifyBinding binding_layoutEditPicture = LayoutEditIdentifyBinding.bind(layoutEditPicture);

      id = R.id.layout_page;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.layout_scan_edit;
      View layoutScanEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanEdit == null) {
        break missingId;
      }
      LayoutScanEditBinding binding_layoutScanEdit = LayoutScanEditBinding.bind(layoutScanEdit);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's top view is
      // any other type.
      return new ActivityIdenttifyListBinding((LinearLayout) rootView, checkLeft, checkRight,
          layoutEdit, binding_layoutEditPicture, layoutPage, binding_layoutScanEdit, recyclerView,
          tvPageTotal);
    }
    // getResourceName gives a name such as com.model.camera:id/check_left, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
