/*
 * Handles the two buttons of the logout confirmation dialog, choosing what to do by the action
 * number given at construction. Action 0 only dismisses the dialog, while action 1 wipes the
 * stored preferences, closes the activity stack and opens the login screen before dismissing. The
 * dialog is held as Object and cast when used.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.syvavan.kuwanapp.user.LoginActivity;

import app.dialog.FindViewDialog;
import app.util.ActivityStack;
import app.util.PreferenceProperty;
import app.util.TopActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 退出登录事件监听
 *
 * @param action 被点击的标识
 * @param dialog 弹窗实体
 */
public final class DialogClickListener implements View.OnClickListener {

  public final int action;

  public final Object dialog;

  /**
   * 点击事件回调
   *
   * @param view 被点击的控件
   */
  @Override
  public final void onClick(View view) {
    // Any action other than 0 or 1 reaches the default branch, which throws a
    // NullPointerException.
    switch (action) {
      case 0: {
        // 取消
        ((FindViewDialog) dialog).dismiss();
        break;
      }
      case 1: {
        SharedPreferences sharePreference = PreferenceProperty.sharedPreferences;
        if (sharePreference == null) {
          // Stops here if the preference store was never set up, before anything is cleared.
          Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
          throw null;
        }
        sharePreference.edit().clear().apply();
        Context currentContext = TopActivity.getTopActivity();
        // With no top activity there is nothing to launch from, so only the preferences are
        // cleared and the dialog is dismissed.
        if (currentContext != null) {
          ActivityStack.finishAll();
          currentContext.startActivity(new Intent(currentContext, LoginActivity.class));
        }
        ((FindViewDialog) dialog).dismiss();
        break;
      }
      default:
        throw null;
    }
  }

  /**
   * Instantiate a dialog click event listener
   *
   * @param dialog dialog instance
   * @param action identifier
   */
  public DialogClickListener(int action, Object dialog) {
    this.action = action;
    this.dialog = dialog;
  }
}
