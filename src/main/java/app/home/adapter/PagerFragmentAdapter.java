/*
 * Supplies a ViewPager2 with pages from a list of fragments. The page count is the list size, and
 * each position returns the fragment at that index. The two constructors let either an activity or
 * a fragment host the pages.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * @Description: Tab+ViewPager页面适配器
 */
public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public List<? extends Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return (Fragment)fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public PagerFragmentAdapter(FragmentActivity fragmentActivity,
                                List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public PagerFragmentAdapter( Fragment fragment,
                                 List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }
}
