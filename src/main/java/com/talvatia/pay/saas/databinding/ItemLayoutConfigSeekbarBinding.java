/*
 * Binds a config row made of a SeekBar and two text views under a LinearLayout root, giving
 * callers direct fields for the slider and its labels. inflate creates the row and hands it to
 * bind. bind resolves the three children in order and returns a binding only when all are found; a
 * missing child ends in an exception that names its resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutConfigSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar itemSeekBar;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutConfigSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar itemSeekBar, @NonNull TextView itemTitleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.itemSeekBar = itemSeekBar;
    this.itemTitleTv = itemTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view is attached only by the
   * explicit addView, so the returned binding always wraps the row itself.
   */
  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_config_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out, which skips the constructor and falls through to the throw
    // carrying the last id assigned. If only valueTv is absent, the message names valueTv.
    missingId: {
      id = R.id.itemSeekBar;
      SeekBar itemSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekBar == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a LinearLayout.
      return new ItemLayoutConfigSeekbarBinding((LinearLayout) rootView, itemSeekBar, itemTitleTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
