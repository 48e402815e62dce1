/*
 * Holds typed references to the views of an ad layout (a Chronometer, a GifImageView and a
 * LoopProgressBar) on top of ViewDataBinding, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.widgets.LoopProgressBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class AdBinding extends ViewDataBinding {

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final GifImageView ivClose;

  @NonNull
  public final LoopProgressBar progressBar;

  /**
   * Receives views that the subclass has already looked up and cast, stores them, and passes
   * _localFieldCount on to the base class unchanged.
   */
  public AdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer timer, GifImageView ivClose, LoopProgressBar progressBar, RelativeLayout rl,
      FrameLayout shortContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timer = timer;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
  }
}
