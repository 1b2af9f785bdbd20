/*
 * Declares the views and view model of a result screen: three images, a RecyclerView, a title bar
 * and five text views, each final and set once by the constructor. An implementation class passes
 * the views in and overrides the abstract setViewModel. getViewModel returns mViewModel as it was
 * last stored.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class TestPaperResultActivityBinding extends ViewDataBinding {

  public final ImageView backImage;

  public final TextView correctRateText;

  public final ImageView headerImage;

  public final RecyclerView recyclerView;

  public final TextView rightCountText;

  public final TextView scoreText;

  public final ImageView shareImage;

  public final TextView timeText;

  public final TitleBar titleBar;

  public final TextView wrongCountText;

  protected TestPaperResultViewModel mViewModel;

  protected TestPaperResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, ImageView headerImage, ImageView shareImage,
      RecyclerView recyclerView, TitleBar titleBar, TextView correctRateText,
      TextView rightCountText, TextView scoreText, TextView timeText, TextView wrongCountText) {
    // The constructor parameters come grouped by view type rather than in field order, so an
    // implementation must pass the views in exactly this sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.correctRateText = correctRateText;
    this.headerImage = headerImage;
    this.recyclerView = recyclerView;
    this.rightCountText = rightCountText;
    this.scoreText = scoreText;
    this.shareImage = shareImage;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.wrongCountText = wrongCountText;
  }

  public abstract void setViewModel(TestPaperResultViewModel viewModel);

  public TestPaperResultViewModel getViewModel() {
    return mViewModel;
  }
}
