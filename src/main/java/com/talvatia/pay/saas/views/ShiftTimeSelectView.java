/*
 * Shows a row of five period tabs and turns each tap into a start and end time for an
 * OnSelectListener. A click stores the tapped tab in selectTextView and runs showByTime.
 * showByTime builds the range, lets handleStartTime move it to the store's opening time, notifies
 * the listener and repaints the tabs. maxDayLimit can refuse the yesterday, week and month tabs; a
 * refused tap restores the tab at lastIndex and skips the listener. startTime and endTime are
 * shared fields that showByTime sets first and handleStartTime then rewrites in place, so the two
 * must run in that order.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShiftTimeSelectView extends LinearLayout implements View.OnClickListener{

    private static final String TIME_SPLIT=" ";
    private TextView currentTv;
    private TextView selectTextView;
    private TextView yesterdayTv;
    private TextView todayTv;
    private TextView weekTv;
    private TextView monthTv;
    private String startTime;
    private String endTime;
    private OnSelectListener mSelectListener;
    /**
     * Order matters: setSelectTextViewBg saves and restores the selection as an index into this
     * list (0 current, 1 yesterday, 2 today, 3 week, 4 month).
     */
    List<TextView> textViewList=new ArrayList<>(5);
    /**
     * These are range kinds passed to handleStartTime; they are not indexes into textViewList.
     */
    private final int YESTERDAY=0,TODAY=1;
    /**
     * Zero turns off the week and month checks; 5 blocks week and month, and 1 also blocks
     * yesterday.
     */
    private int maxDayLimit=0;
    private final int WEEK=2,MONTH=3;
    /**
     * Index of the last tab whose range was accepted; it starts at 0, so a refusal before any
     * accepted tab falls back to the current-shift tab.
     */
    private int lastIndex=0;
    /**
     * Begin time for the current-shift tab; when it is empty, showByTime uses a default begin
     * time.
     */
    private String currentBeginTime="";


    public ShiftTimeSelectView(Context context) {
        super(context);
        init();
    }
    public ShiftTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShiftTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();


    }

    public ShiftTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.view_shift_time_select, this);
        setGravity(Gravity.CENTER);
        currentTv=view.findViewById(R.id.currentTv);
        yesterdayTv=view.findViewById(R.id.yesterdayTv);
        todayTv=view.findViewById(R.id.todayTv);
        weekTv=view.findViewById(R.id.weekTv);
        monthTv=view.findViewById(R.id.monthTv);
        textViewList.add(currentTv);
        textViewList.add(yesterdayTv);
        textViewList.add(todayTv);
        textViewList.add(weekTv);
        textViewList.add(monthTv);
        for (TextView textView:textViewList){
            textView.setOnClickListener(this);
        }
        // mSelectListener is still null during construction, so this only highlights the current
        // tab and reports no range.
        showDefaultView();
    }

    public void setCurrentBeginTime(String time){
        this.currentBeginTime=time;
    }

    public void showDefaultView() {
        selectTextView=currentTv;
        showByTime(false);
    }

    private void viewInit(){
        for (TextView textView:textViewList){
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.tran));
        }
    }


    /**
     * True only while the current-shift tab is selected; init sets selectTextView, so the null
     * branch applies only before that.
     */
    public boolean isSingleShift() {
        if (selectTextView==null){
            return false;
        }
        else{
            return selectTextView.getId()==currentTv.getId();
        }

    }

    /**
     * isManually is true from onClick and false from showDefaultView and reLoadDate, and it
     * reaches the listener unchanged.
     */
    private void showByTime(boolean isManually) {
        viewInit();
        // Current shift begins at currentBeginTime, or at the getBeforeTime(3, …) value plus "
        // 01:00:00" when that is empty, and ends at the present moment; no day limit or
        // opening-time adjustment applies.
        if (selectTextView.getId() == R.id.currentTv) {
            if (mSelectListener != null) {
                String defaultTime=DateFormatUtils.getBeforeTime(3,false, false)+" 01:00:00";
                String beginTime=!TextUtils.isEmpty(currentBeginTime)?currentBeginTime:defaultTime;
                long timeValue=System.currentTimeMillis();
                String currentEndTime=DateFormatUtils.long2Str(timeValue,true,true);
                mSelectListener.onShiftTimeSelect(isManually,beginTime,currentEndTime);
            }
        }else  if (selectTextView.getId() == R.id.yesterdayTv) {
            // Yesterday is refused only for a one-day limit. The toast places the limit between
            // two localized fragments, and setSelectTextViewBg(false) moves the highlight back
            // without notifying the listener.
            if (maxDayLimit==1){
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                setSelectTextViewBg(false);
                return;
            }
            if (mSelectListener != null) {
                startTime=DateFormatUtils.getBeforeTime(1,false, false);
                endTime=DateFormatUtils.long2Str(System.currentTimeMillis(),false,false);
                handleStartTime(YESTERDAY);
                mSelectListener.onShiftTimeSelect(isManually,startTime,endTime);
            }
        } else if (selectTextView.getId() == R.id.todayTv) {
            if (mSelectListener != null) {
                startTime=DateFormatUtils.long2Str(System.currentTimeMillis(),false,false);
                // The end is built from the moment one day (86,400,000 ms) after now, before
                // handleStartTime aligns both ends to the opening time.
                endTime=DateFormatUtils.long2Str(System.currentTimeMillis()+86400000,false,false);
                handleStartTime(TODAY);
                mSelectListener.onShiftTimeSelect(isManually,startTime,endTime);
            }

        } else if (selectTextView.getId() == R.id.weekTv) {
            // Week needs at least seven allowed days; a limit of zero skips the check.
            if (maxDayLimit>0&&maxDayLimit<7){
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                setSelectTextViewBg(false);
                return;
            }
            if (mSelectListener != null) {
                startTime=DateFormatUtils.getBeforeTime(6,false, false);
                endTime=DateFormatUtils.long2Str(System.currentTimeMillis()+86400000,false,false);
                handleStartTime(WEEK);
                mSelectListener.onShiftTimeSelect(isManually,startTime,endTime);
            }

        } else if (selectTextView.getId() == R.id.monthTv) {
            // Month needs at least 30 allowed days; a limit of zero skips the check.
            if (maxDayLimit>0&&maxDayLimit<30){
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin_5) + maxDayLimit + I18nUtils.getString(R.string.tian_shu_ju));
                setSelectTextViewBg(false);
                return;
            }
            if (mSelectListener != null) {
                startTime=DateFormatUtils.getBeforeTime(30,false, false);
                endTime=DateFormatUtils.long2Str(System.currentTimeMillis()+86400000,false,false);
                handleStartTime(MONTH);
                mSelectListener.onShiftTimeSelect(isManually,startTime,endTime);
            }
        }

        // Every tab that is not refused reaches this line, even with no listener set, so lastIndex
        // records only accepted tabs.
        setSelectTextViewBg(true);
    }

    //设置选中TextView的背景为填充状态
    private void setSelectTextViewBg(boolean isSelect) {

        // On acceptance this tab is remembered; on refusal the tab at lastIndex becomes the
        // selection again, so the earlier highlight stays.
        if (isSelect){
            lastIndex=textViewList.indexOf(selectTextView);
        }else{
            selectTextView=textViewList.get(lastIndex);
        }

        for (TextView textView:textViewList){
            if (selectTextView==textView){
                textView.setTextColor(FyRes.INSTANCE.getColor(R.color.white));
                textView.setBackgroundColor(FyRes.INSTANCE.getColor(R.color.nav_color));
            }else{
                textView.setTextColor(FyRes.INSTANCE.getColor(R.color.color_c12));
                textView.setBackgroundColor(FyRes.INSTANCE.getColor(R.color.color_c6));
            }
        }

    }

    private void handleStartTime(int which) {
        // The opening hours come from the logged-in user model; empty hours leave startTime and
        // endTime as showByTime set them.
        String openTimeStr = LoginCtrl.getInstance().getUserModel().getEatInOpenTime();
        if (TextUtils.isEmpty(openTimeStr)) return;
        // The main separator is the long dash "—", so "09:00—22:00" yields ["09:00", "22:00"].
        String[] openTimes = openTimeStr.split("—");
        //防止出现00:00-00:00的形式 此时使用-作为分隔符
        if (openTimes.length == 1) {
            openTimes = openTimeStr.split("-");
        }
        // A string with neither separator stays as one element and is ignored.
        if (openTimes.length > 1) {
            try {
                String startTimeStr = openTimes[0];
                String endTimeStr = openTimes[1];
                SimpleDateFormat hhmmFormat = new SimpleDateFormat("HH:mm");
                SimpleDateFormat yyyyMMddFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat yyyyMMddHHmmssFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startDate = hhmmFormat.parse(startTimeStr);
                Date endDate = hhmmFormat.parse(endTimeStr);
                Calendar calendar = Calendar.getInstance();
                Date now = calendar.getTime();

                // Hours that cross midnight, such as "22:00—02:00", parse with the start later
                // than the end.
                if (startDate.getTime() > endDate.getTime()) {
                    if (which == TODAY) {
                        // For today both bounds are rebuilt from the current date: the opening
                        // time today to the opening time tomorrow. The end uses the opening time,
                        // not the closing time.
                        startTime = yyyyMMddFormat.format(now) + TIME_SPLIT + startTimeStr + ":00";
                        calendar.setTime(now);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        endTime = yyyyMMddFormat.format(calendar.getTime()) + TIME_SPLIT + startTimeStr + ":00";
                    }else if (which==YESTERDAY){
                        // The opening time is appended to the value showByTime stored, and
                        // yesterday ends at today's opening time.
                        startTime += TIME_SPLIT + startTimeStr + ":00";
                        endTime = yyyyMMddFormat.format(now) + TIME_SPLIT + startTimeStr + ":00";
                    }else{
                        calendar.setTime(now);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        startTime += TIME_SPLIT + startTimeStr + ":00";
                        endTime = yyyyMMddFormat.format(calendar.getTime()) + TIME_SPLIT + startTimeStr + ":00";
                    }

                } else {
                    if (which == TODAY) {
                        startTime = yyyyMMddFormat.format(now) + TIME_SPLIT + startTimeStr + ":00";
                    } else {
                        // With "09:00—22:00" and the week tab, startTime becomes its stored value
                        // plus " 09:00:00" and endTime becomes tomorrow plus " 09:00:00", which
                        // the step below turns into 08:59:59.
                        startTime += TIME_SPLIT + startTimeStr + ":00";
                    }
                    if (which == YESTERDAY) {
                        endTime = yyyyMMddFormat.format(now) + TIME_SPLIT + startTimeStr + ":00";
                    } else {
                        calendar.setTime(now);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        endTime = yyyyMMddFormat.format(calendar.getTime()) + TIME_SPLIT + startTimeStr + ":00";
                    }
                }
                // One second is taken off the end, so back-to-back ranges never share a boundary
                // second.
                Date softDate = yyyyMMddHHmmssFormat.parse(endTime);
                calendar.setTime(softDate);
                calendar.add(Calendar.SECOND, -1);
                endTime = yyyyMMddHHmmssFormat.format(calendar.getTime());
            }catch (Exception e){
                Log.d("Exception","e: "+e);
            }
        }

    }

    public void clearSelectBg(){
        // Only the selected tab loses its background; the next showByTime repaints all tabs.
        selectTextView.setBackground(null);
    }

    public void setOnSelectListener(OnSelectListener selectListener){
        mSelectListener=selectListener;
    }

    public interface OnSelectListener{
        void onShiftTimeSelect(boolean isManually,String startTime, String endTime);
    }

    public void onClick(View view) {
        // All five tabs share this handler, so the tapped view becomes the selection before its
        // range is built.
        selectTextView=(TextView)view;
        showByTime(true);
    }


    public void reLoadDate() {
        // Builds the selected tab's range again with isManually false, for example to refresh the
        // "now" end of the current shift.
        if (selectTextView == null) return;
        showByTime(false);
    }

    public int getMaxDayLimit() {
        return maxDayLimit;
    }

    public void setMaxDayLimit(int maxDayLimit) {
        this.maxDayLimit = maxDayLimit;
    }
}
