package ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * Fragment base: inflates the layout through data binding, creates the view model named by the
 * second type argument, wraps the view in a LoadSir LoadService and runs initViews, observeData
 * and initListeners once the view exists. loadData is left to the subclasses to call.
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    @get:JvmName("getBinding")
    lateinit var mBinding: DB

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(viewModelClassOf(this, BaseFragment::class.java) as Class<VM>)
    }

    lateinit var loadService: LoadService<*>

    private var loadingDialog: Dialog? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun observeData() {}

    open fun initListeners() {}

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        loadService = LoadSir.getDefault().register(mBinding.root)
        return loadService.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoading(viewLifecycleOwner, viewModel) {
            loadingDialog ?: createLoadingDialog(hostActivity).also { loadingDialog = it }
        }
        initViews()
        observeData()
        initListeners()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
