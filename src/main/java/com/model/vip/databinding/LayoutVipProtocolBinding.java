/*
 * Finds the check icon and the agreement text inside an inflated protocol row and keeps them with
 * the LinearLayout root. Both inflate overloads go through bind, which throws at once if either
 * view is missing.
 */
package com.model.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.vip.R;

/**
 * Binding for layout_vip_protocol, the agreement check row included by the VIP screen and the
 * VIP dialog; both child views are required.
 */
public final class LayoutVipProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final TextView tvProtocol;

  private LayoutVipProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProtocolCheck, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivProtocolCheck = ivProtocolCheck;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, not by the inflater; attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.layout_vip_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipProtocolBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Either failed lookup jumps out of the labelled block to the throw below; getting to the
    // return means both views were found.
    missingId: {
      id = R.id.iv_protocol_check;
      // findChildViewById searches the views under the root, not the root itself.
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new LayoutVipProtocolBinding((LinearLayout) rootView, ivProtocolCheck, tvProtocol);
    }
    // The message gives the resource name of the first missing view, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
