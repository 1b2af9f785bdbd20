/*
 * Declares the binding for a catalog section header, exposing a LinearLayout as rootLayout and a
 * protected BookCatalogItemModel slot that the subclass reads for the title, visibility and tag
 * list.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel;

public abstract class PrepareCatalogItemTitleLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected BookCatalogItemModel mItemModel;

  protected PrepareCatalogItemTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
