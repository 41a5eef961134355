/*
 * Hosts a two-page pager whose page 0 is the browsing-history list and page 1 is the collection
 * list, with two tab labels that switch pages and restyle themselves on each page change. Both
 * child fragments are built once in bodyMethod, share one RecycledViewPool and get a
 * back-reference to this fragment, so the collection page can jump to history through
 * selectHistory. The edit button opens EditCollectActivity for the current page, and a RESULT_OK
 * return refreshes only the matching child. Both children also reload on every resume after the
 * first and whenever this fragment is shown again.
 */
package com.rentadex.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rentadex.app.R;
import com.rentadex.app.activity.EditCollectActivity;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.databinding.FragmentCollectBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment<FragmentCollectBinding> {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to decide which child
     * list to reload.
     */
    public static final int EDIT_COLLECT = 1;
    public static final int EDIT_HISTORY = 2;

    /**
     * Created in bodyMethod and passed to both child fragments, so their RecyclerViews share
     * recycled item views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Pager contents by position; the order must stay history then collection, because the tab
     * clicks, the edit request code and the page styling all assume page 0 is history and page 1
     * is collection.
     */
    private List<Fragment> fragments;
    private CollectHomement collectHomement;
    private HistoryHomement historyHomement;
    /**
     * Skips the refresh on the first onResume, when the children are still doing their own initial
     * load.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        // The collection tab selects page 1, the second entry added to fragments.
        mViewBinding.tvCollect.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                mViewBinding.viewPager2.setCurrentItem(1);
            }
        });
        mViewBinding.tvHistory.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                mViewBinding.viewPager2.setCurrentItem(0);
            }
        });
        mViewBinding.llEdit.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                Intent intent = new Intent(mContext, EditCollectActivity.class);
                // The page index is sent as "type", so the editor gets 0 for history and 1 for
                // collection.
                intent.putExtra("type", mViewBinding.viewPager2.getCurrentItem());
                if (mViewBinding.viewPager2.getCurrentItem() == 1) {
                    startActivityForResult(intent, EDIT_COLLECT);
                } else {
                    startActivityForResult(intent, EDIT_HISTORY);
                }

            }
        });
    }

    @Override
    protected void bodyMethod() {
        recycledViewPool = new RecyclerView.RecycledViewPool();
        fragments = new ArrayList<>();

        collectHomement = new CollectHomement();
        // Each child must receive the pool and the parent reference before its view is built,
        // because it reads both when setting up its list and handling clicks.
        collectHomement.setRecycledViewPool(recycledViewPool);
        collectHomement.setCollectFragment(this);
        historyHomement = new HistoryHomement();
        historyHomement.setRecycledViewPool(recycledViewPool);
        historyHomement.setCollectFragment(this);
        fragments.add(historyHomement);
        fragments.add(collectHomement);

        // The adapter hands out the prebuilt instances held in fragments, so collectHomement and
        // historyHomement point at the pages actually shown.
        ShopFragmentAdapter shopFragmentAdapter = new ShopFragmentAdapter(getActivity());
        mViewBinding.viewPager2.setAdapter(shopFragmentAdapter);
        mViewBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the main colour in bold and the other tab the detail
                // colour in the default face; for example, swiping to position 1 bolds the
                // collection tab.
                if (position == 0) {
                    mViewBinding.tvHistory.setTextColor(getContext().getColor(R.color.main_text_color_night));
                    mViewBinding.tvHistory.setTypeface(Typeface.DEFAULT_BOLD);
                    mViewBinding.tvCollect.setTextColor(getContext().getColor(R.color.main_text_detail_color_night));
                    mViewBinding.tvCollect.setTypeface(Typeface.DEFAULT);
                } else {
                    mViewBinding.tvCollect.setTextColor(getContext().getColor(R.color.main_text_color_night));
                    mViewBinding.tvCollect.setTypeface(Typeface.DEFAULT_BOLD);
                    mViewBinding.tvHistory.setTextColor(getContext().getColor(R.color.main_text_detail_color_night));
                    mViewBinding.tvHistory.setTypeface(Typeface.DEFAULT);
                }
            }
        });

    }

    public class ShopFragmentAdapter extends FragmentStateAdapter {

        public ShopFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance each time a position is created, not a new fragment.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks cover a resume that happens before bodyMethod has created the children.
        if (!isFirst) {
            if (collectHomement != null) {
                collectHomement.refreshData();
            }
            if (historyHomement != null) {
                historyHomement.refreshData();
            }
        }
        isFirst = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads both lists each time this fragment becomes visible again.
        if (!hidden) {
            if (collectHomement != null) {
                collectHomement.refreshData();
            }
            if (historyHomement != null) {
                historyHomement.refreshData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit (any result other than RESULT_OK) leaves both lists as they are.
        if ((requestCode == EDIT_COLLECT) && (resultCode == Activity.RESULT_OK)) {
            if (collectHomement != null) {
                collectHomement.refreshData();
            }
        }
        if ((requestCode == EDIT_HISTORY) && (resultCode == Activity.RESULT_OK)) {
            if (historyHomement != null) {
                historyHomement.refreshData();
            }
        }
    }

    /**
     * Called by the collection page when its trailing history entry is tapped.
     */
    public void selectHistory() {
        mViewBinding.viewPager2.setCurrentItem(0);
    }
}
