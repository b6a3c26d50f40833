/*
 * Shows one of three statistics pages in a single container, switching them with hide and show
 * instead of replace so each page keeps its state. showPage is the one entry point: it picks or
 * creates the page for a top-tab index, choosing for the sport page the StatisticsFragment of the
 * current period. It then toggles the period tab bar and swaps the page in for currentFragment.
 * Both tab bars call it, and onCreate calls it for the first page after removing any pages the
 * system restored.
 */
package com.welnevik.yilian.activitySport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.entity.TabEntity;
import com.welnevik.yilian.fragment.MonthlyReportFragment;
import com.welnevik.yilian.fragment.StatisticsFragment;
import com.welnevik.yilian.fragment.StepStatisticsFragment;
import com.welnevik.yilian.widget.tabLayout.CommonTabLayout;
import com.welnevik.yilian.widget.tabLayout.listener.CustomTabEntity;
import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 运动统计
 * Three pages chosen with the top tab bar: steps (StepStatisticsFragment, which has its own
 * week/month/year/total tabs), outdoor sport (StatisticsFragment, one per period, chosen with the
 * second tab bar) and the monthly report (MonthlyReportFragment). A page is created the first time
 * it is shown and then kept, so switching back does not reload it.
 */
public class SportStatisticsActivity extends BaseActivity {

    private final String[] mTitles = {"步数", "运动", "月报"};
    /**
     * The order is StatisticsFragment's period type: 0 week, 1 month, 2 year, 3 total.
     */
    private final String[] mPeriodTitles = {"周", "月", "年", "总"};

    private CommonTabLayout tl_sport_statistics;
    private CommonTabLayout tl_sport_period;

    private StepStatisticsFragment stepStatisticsFragment;
    /**
     * Indexed by periodIndex; a slot stays null until that period is first shown, so at most four
     * sport pages ever exist.
     */
    private final StatisticsFragment[] statisticsFragments = new StatisticsFragment[4];
    private MonthlyReportFragment monthlyReportFragment;
    /**
     * The page visible in fl_sport_statistics, or null before the first showPage; it is the one
     * hidden when another page is shown.
     */
    private Fragment currentFragment;
    /**
     * Kept across top-tab switches, so returning to the sport tab reopens the last chosen period.
     */
    private int periodIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_statistics);
        TextView tvTitle = findViewById(R.id.tv_title);
        tl_sport_statistics = findViewById(R.id.tl_sport_statistics);
        tl_sport_period = findViewById(R.id.tl_sport_period);
        tvTitle.setText("运动统计");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        tl_sport_statistics.setTabData(tabs(mTitles));
        tl_sport_statistics.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tl_sport_period.setTabData(tabs(mPeriodTitles));
        tl_sport_period.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Choosing a period always shows the sport page; e.g. picking "年" sets periodIndex
                // to 2 and shows statisticsFragments[2], creating it on first use.
                periodIndex = position;
                showPage(1);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // After recreation the fragment manager has re-added the old pages, but every field
            // here is null; removing them first keeps stale pages from showing beneath the new
            // ones showPage adds.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.fl_sport_statistics) {
                    transaction.remove(fragment);
                }
            }
            // commitNow finishes the removal before showPage below starts its own transaction.
            transaction.commitNow();
        }
        // Starts on the step page, index 0, which matches the first top tab.
        showPage(0);
    }

    private static ArrayList<CustomTabEntity> tabs(String[] titles) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new TabEntity(title, 0, 0));
        }
        return list;
    }

    private void showPage(int position) {
        Fragment target;
        switch (position) {
            case 1:
                // Example: periodIndex 1 with an empty slot creates StatisticsFragment(1) once;
                // later visits to that period reuse the same instance.
                if (statisticsFragments[periodIndex] == null) {
                    statisticsFragments[periodIndex] = new StatisticsFragment(periodIndex);
                }
                target = statisticsFragments[periodIndex];
                break;
            case 2:
                if (monthlyReportFragment == null) {
                    monthlyReportFragment = new MonthlyReportFragment();
                }
                target = monthlyReportFragment;
                break;
            // Any index other than 1 or 2, including 0, lands on the step page.
            default:
                if (stepStatisticsFragment == null) {
                    stepStatisticsFragment = new StepStatisticsFragment();
                }
                target = stepStatisticsFragment;
                break;
        }
        // Set before the early return, so the period bar is right even when the page shown does
        // not change.
        tl_sport_period.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Reselecting the visible page would only commit an empty transaction, so nothing more is
        // done.
        if (target == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A page added earlier is only unhidden; a new page is added to the container exactly
        // once.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_sport_statistics, target);
        }
        // commitAllowingStateLoss lets a switch made after the state was saved go through instead
        // of throwing, though that switch is not part of the saved state.
        transaction.commitAllowingStateLoss();
        currentFragment = target;
    }
}
