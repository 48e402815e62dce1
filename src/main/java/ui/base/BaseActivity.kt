package ui.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.util.ActivityStack
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Screen base: inflates the layout through data binding, creates the view model named by the
 * second type argument, wraps the content in a LoadSir LoadService and runs initViews,
 * observeData and initListeners in that order.
 */
abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    val binding: DB by lazy {
        DataBindingUtil.setContentView<DB>(this, getLayoutId()).also { it.lifecycleOwner = this }
    }

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(viewModelClassOf(this, BaseActivity::class.java) as Class<VM>)
    }

    lateinit var loadService: LoadService<*>

    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun observeData() {}

    open fun initListeners() {}

    fun getSelf(): AppCompatActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.activities.add(this)
        loadService = LoadSir.getDefault().register(binding.root)
        observeLoading(this, viewModel) { loadingDialog ?: createLoadingDialog(this).also { loadingDialog = it } }
        initViews()
        observeData()
        initListeners()
    }

    /**
     * true: the content draws under a transparent status bar; false: a white status bar above
     * the content. Both use dark status-bar icons.
     */
    fun applyStatusBar(transparent: Boolean) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun finishPage() {
        finish()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        ActivityStack.activities.remove(this)
        super.onDestroy()
    }
}

/** A small undecorated dialog holding a spinner. */
internal fun createLoadingDialog(activity: android.app.Activity): Dialog {
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    dialog.setContentView(ProgressBar(activity))
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(false)
    return dialog
}

/** Shows the loading dialog on uiEvents.showLoading and hides it on uiEvents.dismissLoading. */
internal fun observeLoading(owner: LifecycleOwner, model: BaseViewModel, dialog: () -> Dialog?) {
    model.uiEvents.showLoading.observe(owner) {
        dialog()?.let { if (!it.isShowing) it.show() }
    }
    model.uiEvents.dismissLoading.observe(owner) {
        dialog()?.let { if (it.isShowing) it.dismiss() }
    }
}

/**
 * The view model class given as the second type argument of base (BaseActivity or BaseFragment),
 * read through the superclass chain of obj so that type variables of intermediate generic
 * classes are resolved; BaseViewModel when it cannot be read.
 */
internal fun viewModelClassOf(obj: Any, base: Class<*>): Class<*> {
    val bindings = HashMap<TypeVariable<*>, Type>()
    var cls: Class<*> = obj.javaClass
    while (cls != base) {
        val raw = cls.superclass ?: break
        val sup = cls.genericSuperclass
        if (sup is ParameterizedType) {
            val vars = raw.typeParameters
            sup.actualTypeArguments.forEachIndexed { i, t ->
                bindings[vars[i]] = if (t is TypeVariable<*>) bindings[t] ?: t else t
            }
        }
        cls = raw
    }
    return when (val t = bindings[base.typeParameters[1]]) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        else -> BaseViewModel::class.java
    }
}
