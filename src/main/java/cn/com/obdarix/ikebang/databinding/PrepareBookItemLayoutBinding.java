/*
 * Holds the four shared views and the BooksItemModel of one book row; the subclass fills them from
 * the mapped views and binds the item.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel;

public abstract class PrepareBookItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView tagView;
    /**
     * Set through the subclass's setItem, and also read at click time, not only during binding.
     */
    protected BooksItemModel item;

    /**
     * The view fields are final, so each row binding keeps the same views for its whole life.
     */
    protected PrepareBookItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView nameView, TextView detailView, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.nameView = nameView;
        this.detailView = detailView;
        this.tagView = tagView;
    }
}
