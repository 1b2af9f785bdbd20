/*
 * Holds typed references to the search result screen's container layouts, search input, image and
 * text view, filled in by a subclass constructor; no variables or observed data are declared.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final EditText searchEditText;

  public final ImageView imageView;

  public final FrameLayout frameLayout;

  public final RelativeLayout relativeLayout;

  public final TextView textView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, EditText searchEditText, ImageView imageView,
      FrameLayout frameLayout, RelativeLayout relativeLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.searchEditText = searchEditText;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }
}
