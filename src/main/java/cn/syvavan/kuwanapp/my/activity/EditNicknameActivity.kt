/*
 * Lets the user edit a nickname passed in through the intent, and sends it through UserViewModel
 * only when the trimmed text differs from the original. The title bar's right action puts that
 * request's result into nicknameState. observeData watches that LiveData and closes the screen
 * through the callback it passes to handleResult. A clear icon is visible only while the field
 * holds non-blank text, and tapping it empties the field.
 */
package cn.syvavan.kuwanapp.my.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.syvavan.kuwanapp.R
import app.databinding.NicknameBinding
import cn.syvavan.kuwanapp.bean.other.EditUserInfoBean
import cn.syvavan.kuwanapp.user.UserViewModel
import cn.syvavan.kuwanapp.widgets.TitleView
import ui.base.BaseActivity
import ui.base.apiService
import ui.base.launchRequest
import app.util.OnSingleClickListener
import ui.base.handleResult
import ui.base.setOnSingleClickListener
import com.jakewharton.rxbinding4.widget.textChanges

class EditNicknameActivity : BaseActivity<NicknameBinding, UserViewModel>(), OnSingleClickListener {
    /**
     * This is read once, on first use, and is null when the intent lacks the extra; initViews then
     * sets null, which leaves the field empty.
     */
    private val originalNickname: String? by lazy { intent.getStringExtra("extra_nickname") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        applyStatusBar(false)
        binding.etNickname.setText(originalNickname)
    }

    override fun initListeners() {
        binding.titleView.setTitleListner(object : TitleView.ClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
                val text = binding.etNickname.text.toString()
                val newNickname = text.trim()
                // The text is trimmed before the compare, so " Tom " against "Tom" counts as
                // unchanged and just closes the screen.
                if (originalNickname != newNickname) {
                    // Only the nickname is changed, the avatar is left empty
                    val model = viewModel
                    model.launchRequest({
                        model.apiService.editUserInfo(EditUserInfoBean("", newNickname))
                    }, model.nicknameState, isShowDialog = true)
                } else {
                    finish()
                }
            }
        })

        binding.apply {
            // Every text change toggles the clear icon, and whitespace-only text counts as blank,
            // so the icon stays hidden.
            etNickname.textChanges()
                .subscribe {
                    ivClear.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
                }
            // Taps on the clear icon arrive in onSingleClick below.
            ivClear.setOnSingleClickListener(this@EditNicknameActivity, 1L)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.apply {
            nicknameState.observe(this@EditNicknameActivity, Observer { resultState ->
                handleResult(resultState, {
                    finish()
                })
            })
        }
    }

    override fun onSingleClick(v: View?) {
        binding.apply {
            when (v) {
                ivClear -> {
                    etNickname.setText("")
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_edit_nickname
}
