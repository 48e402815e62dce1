/*
 * Builds the home screen: a four-column grid of icons taken from user info, a horizontally
 * auto-scrolling reward carousel, and a tabbed pager with one game-list page per tab title.
 * initViews wires the lists, the tab navigator and the pager, then starts the carousel request;
 * observeData routes user info from two view models and the carousel result into the bindings and
 * adapters. The carousel's auto-scroll is an Rx interval held in disposable, started after each
 * carousel result or when the fragment is shown, and stopped when it is hidden or its view is
 * destroyed.
 */
package app.home.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomeIndexBaseBinding
import app.home.adapter.CarouselAdapter
import app.home.adapter.PagerFragmentAdapter
import app.home.adapter.TopMenuAdapter
import app.jsbridge.NavigationHelper
import app.flags.AppFlags
import app.ui.toast.IndicatorPageListener
import app.viewmodel.ext.ToastUtils.logVerbose
import app.adapter.OnItemClickListener2
import cn.syvavan.kuwanapp.R
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean
import cn.syvavan.kuwanapp.home.MainViewModel
import cn.syvavan.kuwanapp.user.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import ui.base.BaseFragment
import ui.base.apiService
import app.adapter.GridSpacingDecoration
import ui.base.dpToPx
import ui.base.handleResult
import ui.base.launchRequest
import app.util.OnSingleClickListener
import ui.base.setOnSingleClickListener
import java.util.concurrent.TimeUnit

/**
 * 首页：顶部图标、奖励轮播与游戏分类页。
 */
class HomeFragment : BaseFragment<HomeIndexBaseBinding, MainViewModel>(), OnSingleClickListener {

    /**
     * Scoped to this fragment, and refreshed in onStart.
     */
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Scoped to the host activity, so user info loaded by anything sharing that activity's model
     * also reaches loadIconList.
     */
    private val activityUserViewModel: UserViewModel by viewModels({ requireActivity() })

    /**
     * The icon click handler reads positions from this list, so it resolves clicks against
     * whatever the adapter keeps in it.
     */
    val iconList by lazy { arrayListOf<RespUserInfoBean.Icon>() }
    private val iconAdapter by lazy { TopMenuAdapter(iconList) }

    /**
     * Read by the carousel click handler and by startAutoScroll, which only starts a timer while
     * this list is non-empty.
     */
    val carouselList by lazy { arrayListOf<RespCarouselBean.InnerBean>() }
    private val carouselAdapter by lazy { CarouselAdapter(carouselList) }

    @JvmField
    val tabTitles = listOf("推荐", "快赚", "益智", "手游", "最新")
    private val fragments: ArrayList<Fragment> = ArrayList()

    private var disposable: Disposable? = null
    /**
     * Scroll speed is 90 / densityDpi ms per pixel, e.g. 90 / 480 = 0.1875 ms at 480 dpi, with a
     * fixed 200 ms deceleration; the target item lands at the list's start edge.
     */
    private val mSmoothScroller by lazy {
        object : LinearSmoothScroller(hostActivity) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 90f / displayMetrics.densityDpi
            override fun calculateTimeForDeceleration(dx: Int) = 200
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
    }

    /**
     * Kept as one instance so onDestroyView can unregister the same object it registered.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {}
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    override fun initViews() {
        mBinding.normalLayout.visibility =
            if (AppFlags.enabled) View.GONE else View.VISIBLE

        mBinding.topMenuList.layoutManager = GridLayoutManager(hostActivity, 4)
        mBinding.topMenuList.addItemDecoration(
            GridSpacingDecoration(4, dpToPx(15f).toInt(), false)
        )
        mBinding.topMenuList.adapter = iconAdapter
        // Clicks on a missing position or an icon with a null or empty link do nothing.
        iconAdapter.onItemClickListener = OnItemClickListener2 { position: Int ->
            iconList.getOrNull(position)?.linkUrl?.takeIf { it.isNotEmpty() }
                ?.let { NavigationHelper.openUrl(hostActivity, it) }
        }

        mBinding.rewardList.adapter = carouselAdapter
        carouselAdapter.listener = CarouselAdapter.OnCarouselItemClickListener { position: Int ->
            carouselList.getOrNull(position)?.detailUrl?.let { NavigationHelper.openUrl(hostActivity, it) }
        }

        // The pages are built once; a re-created view gets the navigator and pager wired again.
        if (fragments.size <= 0) {
            // One page per title, each told its index through "extra_index", so five pages get 0
            // to 4.
            tabTitles.forEachIndexed {
                    index, _ ->
                fragments.add((GameListFragment().apply {
                    arguments = Bundle().apply { putInt("extra_index", index) }
                }))
            }
        }
        run {
            val commonNavigator = CommonNavigator(hostActivity)
            commonNavigator.adapter = GameTabAdapter(this)
            commonNavigator.isAdjustMode = false
            val indicator = mBinding.magicIndicator
            indicator.setNavigator(commonNavigator)
            val pagerAdapter = PagerFragmentAdapter(this, fragments)
            mBinding.viewPager.adapter = pagerAdapter
            // A limit equal to the tab count keeps every page alive once created.
            mBinding.viewPager.offscreenPageLimit = tabTitles.size
            // Forwards pager scroll and selection to the tab indicator so both stay in step.
            mBinding.viewPager.registerOnPageChangeCallback(IndicatorPageListener(indicator))
            mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        // The result arrives through carouselResult, observed in observeData.
        loadData()
    }

    override fun initListeners() {
        mBinding.signText.setOnSingleClickListener(this, 1L)
        mBinding.moreText.setOnSingleClickListener(this, 1L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer before the view is gone, since each tick reads mBinding.rewardList.
        stopAutoScroll()
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStart() {
        super.onStart()
        // Skipped while hidden; onHiddenChanged handles showing instead.
        if (!isHidden) userViewModel.userInfo("0")
    }

    override fun observeData() {
        super.observeData()
        userViewModel.userInfoState.observe(this) { result ->
            handleResult(result, { resp -> loadIconList(resp) })
        }

        activityUserViewModel.userInfoState.observe(this) { result ->
            handleResult(result, { resp -> loadIconList(resp) })
        }

        viewModel.carouselResult.observe(this) { result ->
            handleResult(result, { carousel ->
                loadCarousel(carousel)
                // 先滚动到中间位置，再开启自动滚动
                mBinding.rewardList.post {
                    // Posted so the RecyclerView has been laid out before the jump.
                    val layoutManager = mBinding.rewardList.layoutManager as LinearLayoutManager
                    // Jumps to position 1073741823, leaving room below it for the decreasing
                    // targets that auto-scroll sets.
                    layoutManager.scrollToPositionWithOffset(Int.MAX_VALUE / 2, 0)
                    startAutoScroll()
                }
            })
        }
    }

    /**
     * 加载用户icon列表
     */
    private fun loadIconList(userInfo: RespUserInfoBean) {
        // The header (avatar, gold) binds the user info itself.
        mBinding.setUserInfo(userInfo)
        val newIconList = userInfo.icons
        iconAdapter.refresh(newIconList)
    }

    /**
     * 加载轮播
     */
    private fun loadCarousel(carousel: RespCarouselBean) {
        // The header text binds the carousel itself.
        mBinding.setCarousel(carousel)
        val carouselList = carousel.list
        this.carouselAdapter.refresh(carouselList)
    }

    /**  轮播==> */
    override fun loadData() {
        val model = viewModel
        model.launchRequest({ model.apiService.carousel() }, model.carouselResult, true, false)
    }

    private fun startAutoScroll() {
        // Disposing first keeps a second result or show from running two timers at once.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        if (carouselList.isNotEmpty()) {
            // First tick after 1 second, then every 2 seconds, delivered on the main thread.
            disposable = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val layoutManager = mBinding.rewardList.layoutManager as LinearLayoutManager
                    // Targets the item before the first visible one, e.g. 1073741823 becomes
                    // 1073741822, so the carousel moves back one item per tick.
                    mSmoothScroller.targetPosition = layoutManager.findFirstVisibleItemPosition() - 1
                    layoutManager.startSmoothScroll(mSmoothScroller)
                }
        }
    }

    private fun stopAutoScroll() {
        // Clearing the field lets startAutoScroll begin a fresh timer later.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logVerbose("onHiddenChanged:$hidden")
        // Hiding pauses the carousel; showing restarts it, and startAutoScroll itself does nothing
        // while the carousel list is empty.
        if (hidden) {
            stopAutoScroll()
        } else {
            startAutoScroll()
        }
    }

    override fun onSingleClick(view: View) {
        when (view) {
            // Each text opens its own page route through the bridge helper; any other view is
            // ignored.
            mBinding.signText -> NavigationHelper.openUrl(hostActivity, "KU_WAN_PAGE_INDEX/?Page=4")
            mBinding.moreText -> NavigationHelper.openUrl(hostActivity, "KU_WAN_PAGE_INDEX/?Page=2")
            else -> {
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
