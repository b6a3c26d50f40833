/*
 * Shows body temperature with day, month and year tabs that swap three fragments stacked in one
 * container. onCreate adds the day fragment on a fresh start and marks the day tab selected. Each
 * tab click then runs selectDate to highlight only that tab, and select to show its fragment and
 * hide the other two, creating any missing fragment by tag. Fragments push a reading back through
 * onFragmentInteraction(String), which writes it into the real-time text. The month and year tabs
 * both use MonthTemperatureFragment, told apart by the first argument to newInstance.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.TypefaceUtil;

public class BodyTemperatureActivity extends BaseActivity implements DayTemperatureFragment.OnFragmentInteractionListener,MonthTemperatureFragment.OnFragmentInteractionListener{
    /**
     * select maps index 0, 1, 2 to DAY, MONTH, YEAR, so these tags and the tab indexes in OnClick
     * must stay in the same order.
     */
    private static final String DAY="dayFragment";
    private static final String MONTH ="monthFragment" ;
    private static final String YEAR = "yearFragment";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.real_time_temperature)
    TextView realTemperature;
    @BindView(R.id.day_temperature)
    TextView dayTemperature;
    @BindView(R.id.month_temperature)
    TextView monthTemperature;
    @BindView(R.id.year_temperature)
    TextView yearTemperature;
    @BindView(R.id.layout_container)
    FrameLayout containerLayout;

    /**
     * These only cache the latest lookup; createFragment reassigns them from the fragment manager
     * on every call.
     */
    private DayTemperatureFragment dayTemperatureFragment ;
    private MonthTemperatureFragment monthTemperatureFragment ;
    private MonthTemperatureFragment yearTemperatureFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_temperature);
        // After recreation the fragment manager restores its fragments itself, so adding here
        // would stack a second day fragment in the container.
        if(savedInstanceState==null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            dayTemperatureFragment = (DayTemperatureFragment) fm.findFragmentByTag(DAY);
            if(dayTemperatureFragment==null) {
                dayTemperatureFragment = DayTemperatureFragment.newInstance("", "");
                fragmentTransaction.add(R.id.layout_container, dayTemperatureFragment,DAY);
            }else{
                fragmentTransaction.show(dayTemperatureFragment) ;
            }
            fragmentTransaction.commit();
        }
        tv_title.setText("体温数据");
        tv_right.setText("设置");
        // The real-time reading starts at "0°" until a fragment reports a value.
        TypefaceUtil.getInstance().setTypeface(realTemperature,"0°",false);
        // Matches the tab highlight to the day fragment that is visible at start.
        dayTemperature.setSelected(true);
    }

    /**
     * Tab cases must pair selectDate's view id with select's index, or the highlighted tab and the
     * visible fragment disagree.
     */
    @OnClick({R.id.tv_back,R.id.tv_right,R.id.day_temperature,R.id.month_temperature,R.id.year_temperature})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.day_temperature:
                selectDate(R.id.day_temperature);
                select(0) ;
                break;
            case R.id.month_temperature:
                selectDate(R.id.month_temperature);
                select(1) ;
                break;
            case R.id.year_temperature:
                selectDate(R.id.year_temperature);
                select(2) ;
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this,TemperatureSetReminderActivity.class) ;
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets selected on the view whose id matches and clears it on the other two; an id matching
     * none leaves all three unselected.
     */
    private void selectDate(int id){
        TextView[]textViews = {dayTemperature, monthTemperature, yearTemperature} ;
        for(int i = 0 ;i<textViews.length;i++){
            if(textViews[i].getId()==id){
                textViews[i].setSelected(true);
            }else{
                textViews[i].setSelected(false);
            }
        }
    }

    /**
     * Example: a first tap on month gives createFragment(DAY,false), which hides the existing day
     * fragment; createFragment(MONTH,true), which adds and shows month; and
     * createFragment(YEAR,false), which adds year already hidden. After that all three fragments
     * exist.
     */
    private void select(int index){
        String [] tags = {DAY,MONTH,YEAR} ;
        for(int i = 0 ;i< tags.length; i++){
            if(i==index){
                createFragment(tags[i],true);
            }else{
                createFragment(tags[i],false);
            }
        }
    }

    /**
     * b means visible. The lookup goes by tag rather than by field, so fragments restored by the
     * manager are reused instead of added again. Each call commits its own transaction, so one tab
     * switch makes three commits.
     */
    private void createFragment(String tag,boolean b){
        FragmentManager fragmentManager = getSupportFragmentManager() ;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction() ;
        switch (tag){
            case DAY:
                dayTemperatureFragment = (DayTemperatureFragment) fragmentManager.findFragmentByTag(tag) ;
                if(dayTemperatureFragment==null){
                    dayTemperatureFragment = DayTemperatureFragment.newInstance("","") ;
                    fragmentTransaction.add(R.id.layout_container,dayTemperatureFragment,tag) ;
                }
                if(!b){
                    fragmentTransaction.hide(dayTemperatureFragment);
                }else{
                    fragmentTransaction.show(dayTemperatureFragment) ;
                }
                break;
            case MONTH:
                monthTemperatureFragment = (MonthTemperatureFragment) fragmentManager.findFragmentByTag(tag) ;
                if(monthTemperatureFragment==null){
                    // "month" and "year" as the first argument are what make the two
                    // MonthTemperatureFragment instances differ.
                    monthTemperatureFragment = MonthTemperatureFragment.newInstance("month","") ;
                    fragmentTransaction.add(R.id.layout_container,monthTemperatureFragment,tag) ;
                }

                if(!b){
                    fragmentTransaction.hide(monthTemperatureFragment) ;
                }else{
                    fragmentTransaction.show(monthTemperatureFragment) ;
                }

                break;
            case YEAR:
                yearTemperatureFragment = (MonthTemperatureFragment) fragmentManager.findFragmentByTag(tag) ;
                if(yearTemperatureFragment==null){
                    yearTemperatureFragment = MonthTemperatureFragment.newInstance("year","") ;
                    fragmentTransaction.add(R.id.layout_container,yearTemperatureFragment,tag) ;
                }
                if(!b){
                    fragmentTransaction.hide(yearTemperatureFragment) ;
                }else{
                    fragmentTransaction.show(yearTemperatureFragment) ;
                }
                break;
        }
        // An unknown tag matches no case and commits an empty transaction.
        fragmentTransaction.commit() ;
    }

    @Override
    public void onFragmentInteraction(String temperature) {
        realTemperature.setText(temperature+"°") ;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
