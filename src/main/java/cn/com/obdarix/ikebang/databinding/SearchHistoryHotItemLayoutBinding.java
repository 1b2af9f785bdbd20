/*
 * Abstract base for a one-view binding: a single text view and the string a subclass writes into
 * it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryHotItemLayoutBinding extends ViewDataBinding {
  public final TextView textView;

  protected String text;

  protected SearchHistoryHotItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
