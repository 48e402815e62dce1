/*
 * Declares the abstract binding for the image dialog layout, exposing the close ImageView as a
 * field and passing the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  public DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
  }

}
