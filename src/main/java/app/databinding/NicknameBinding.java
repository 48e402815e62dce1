/*
 * Holds the nickname screen's text field, clear icon and TitleView as NicknameBindingImpl supplies
 * them. It keeps no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.widgets.TitleView;

public abstract class NicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TitleView titleView;

  /**
   * After the first three arguments come the views in order: text field, clear icon, title view.
   */
  public NicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, ImageView ivClear, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivClear = ivClear;
    this.titleView = titleView;
  }
}
