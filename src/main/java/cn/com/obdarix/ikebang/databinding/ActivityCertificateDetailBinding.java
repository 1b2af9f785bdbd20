/*
 * Holds direct references to the certificate-detail screen's views and its view model. These are
 * five image views, a title bar and five text views, including the certificate type icon, the
 * status label and the teaching-description label. A subclass fills these fields from the inflated
 * layout and implements setViewModel; getViewModel returns the stored model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel;

public abstract class ActivityCertificateDetailBinding extends ViewDataBinding {
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView certificateTypeIconImageView;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final TitleBar titleBar;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView certificateStatusTextView;

  public final TextView textView4;

  public final TextView teachDescTextView;

  /**
   * It is null until a subclass's setViewModel stores a model, and getViewModel hands it back
   * unchanged.
   */
  protected CertificateDetailViewModel mViewModel;

  /**
   * Views are stored in parameter order, so a subclass must pass each view in the position of the
   * field it belongs to.
   */
  protected ActivityCertificateDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView certificateTypeIconImageView,
      ImageView imageView4, ImageView imageView5, TitleBar titleBar, TextView textView1,
      TextView textView2, TextView certificateStatusTextView, TextView textView4, TextView teachDescTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.certificateTypeIconImageView = certificateTypeIconImageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.certificateStatusTextView = certificateStatusTextView;
    this.textView4 = textView4;
    this.teachDescTextView = teachDescTextView;
  }

  public abstract void setViewModel(CertificateDetailViewModel viewModel);

  /**
   * This returns the stored model, or null if none has been set.
   */
  public CertificateDetailViewModel getViewModel() {
    return mViewModel;
  }
}
