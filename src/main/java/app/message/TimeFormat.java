/*
 * Turns durations in seconds and dates into display strings, taking unit words and the yesterday
 * label from string resources through the application context. formatDuration spells out days,
 * hours, minutes and seconds. formatDateTime gives a clock time, a yesterday label or a full date
 * relative to now. formatClock gives a zero-padded timer.
 */
package app.message;

import android.content.Context;

import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

public class TimeFormat {
    private static final long MILLIS_PER_MINUTE = 60 * 1000L;
    private static final long MILLIS_PER_HOUR = 60 * 60 * 1000L;
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    private static final long MILLIS_31_DAYS = 31 * 24 * 60 * 60 * 1000L;
    private static final long MILLIS_372_DAYS = 372 * 86400000L;
    public static String formatDuration(long duration){

        Context context=BaseApplication.getAppContextInstance();

        // Only values above 60 are split, so exactly 60 stays as 60 seconds. For example, 3725
        // gives min 62, then hour 1 with 2 minutes left, shown as 1 h 2 min 5 s in the short
        // units.
        long sec=duration%60;
        String result=duration+context.getString(R.string.date_second_short);
        if(duration>60){
            long min=duration/60;
            result=(min+context.getString(R.string.date_minute_short))
                    +(sec+context.getString(R.string.date_second_short));
            if(min>60){
                long contain_sec=min%60;
                long hour=(long) min/60;
                result=(hour+context.getString(R.string.date_hour_short))
                        +(contain_sec+context.getString(R.string.date_minute_short))
                        +(sec+context.getString(R.string.date_second_short));
                // When the hour count is a multiple of 24, only days are shown and minutes and
                // seconds are dropped: 86461 gives hour 24, so just 1 day. Above 24 hours
                // otherwise, 90000 gives 1 day 1 hour 0 min 0 s.
                if(hour%24==0){
                    long day=hour/24;
                    result=day+context.getString(R.string.date_day_short);
                }else {
                    if(hour>24){
                        long day=hour/24;
                        hour=hour%24;
                        result=day+context.getString(R.string.date_day_short)
                                +hour+context.getString(R.string.date_hour_short)
                                +contain_sec+context.getString(R.string.date_minute_short)
                                +sec+context.getString(R.string.date_second_short);
                    }
                }
            }
        }
        return result;
    }

    public static String formatDateTime(Date date){
        if(date==null){
            return null;
        }
        int year,mouth,day,hour,min;
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentYear=calendar.get(Calendar.YEAR);
        //取得时间
        calendar.setTime(date);
        year=calendar.get(Calendar.YEAR);
        day=calendar.get(Calendar.DAY_OF_YEAR);
        hour=calendar.get(Calendar.HOUR_OF_DAY);
        min=calendar.get(Calendar.MINUTE);
        String time=hour+":";
        if(min<10){
            time=time+"0"+min;
        }else {
            time=time+min;
        }
        int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);


        // The day-of-year comparison counts as today or yesterday only within the same calendar
        // year, so December 31 viewed on January 1 gets the full date form.
        if(currentDay==day&&currentYear==year){//同一天显示 2:31
            return time;
        }
        Context context=BaseApplication.getAppContextInstance();
        if(currentDay-day==1&&currentYear==year){//昨天显示 昨天2:31
            return context.getString(R.string.date_yesterday)+time;
        }
        mouth=calendar.get(Calendar.MONTH)+1;
        day=calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1. Hours are not padded, and the result ends
        // with a space.
        time=year+"/"+mouth+"/"+day+" "+time+" ";

        return time;//{yyyy/M/d H:mm}
    }

    /**
     * Splits seconds into hours, minutes and seconds, padding each to two digits, with hours shown
     * only when nonzero: 59 gives 00:59, 125 gives 02:05 and 3725 gives 01:02:05. The variable
     * named hour holds the minutes part.
     */
    public static String formatClock(int duration){
       String timeStr="";
        int second = duration%60;
        int min = duration/60;
        if(min>0){
            int hour = 0;
            hour = min%60;
            int h_h = min/60;
            if(h_h>0){
                String s_h = h_h>=10?h_h+"":"0"+h_h;
                String s_m = hour>=10?hour+"":"0"+hour;
                String s_s = second>=10?second+"":"0"+second;
                timeStr = s_h+":"+s_m+":"+s_s;
            }else{
                String s_m = hour>=10?hour+"":"0"+hour;
                String s_s = second>=10?second+"":"0"+second;
                timeStr = s_m+":"+s_s;
            }
        }else{
            String s_s = second>=10?second+"":"0"+second;
            timeStr = "00:"+s_s;
        }
        return timeStr;
    }
}
