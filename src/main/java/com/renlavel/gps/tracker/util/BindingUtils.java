/*
 * Static helpers that write formatted values into a given TextView or ImageView, each taking the
 * target view as its first argument. They turn null or empty input into fixed fallbacks, such as
 * "--", "0.0" with a unit label, or empty text, instead of throwing. A playback list row may hold
 * either of two DTO types, and the start and stop helpers pick the field by instanceof. Compact
 * yyMMddHHmmss timestamps are reformatted through reformatTimestamp before they are shown.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.metax.PlaybackListAdapter;
import com.renlavel.gps.tracker.model.DistanceDTO;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BindingUtils {

    /**
     * A null percentage counts as 0.0, so zero, negative and null values all get the green down
     * arrow and only positive values get the red up arrow; 12.5 shows "12.5%" in red.
     */
    public static final void setPercentageChange(TextView textView, Double percentage) {
        Context context = textView.getContext();

        Drawable drawable;
        int colorRes;

        if((percentage !=null? percentage.doubleValue() : 0.0) > 0.0) {
            ReportUtils.Companion companion = ReportUtils.Companion;
            drawable = companion.getDrawableById(context, R.drawable.baseline_arrow_upward_24);
            colorRes = R.color.n_red_dot;
        } else {
            ReportUtils.Companion companion = ReportUtils.Companion;
            drawable = companion.getDrawableById(context, R.drawable.baseline_arrow_downward_24);
            colorRes = R.color.green;
        }

        textView.setText(percentage+"%");
        textView.setTextColor(ReportUtils.Companion.getThemeColor(context, colorRes));

        // Sets only the left drawable and clears any top, right or bottom drawable the view had.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        Drawable[] drawables = textView.getCompoundDrawables();
        for(Drawable drawable1 : drawables){
            if(drawable1!=null){
                // SRC_IN recolors each drawable to colorRes and keeps its shape from the alpha
                // channel.
                drawable1.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN));
            }
        }
    }




    /**
     * Howen items show their stop value and MetaX items their end time; any other type, including
     * null, shows empty text because instanceof is false.
     */
    public static final void setStopOrEndText(TextView view, Object item) {
    String text = "";

    if (item instanceof HowenPlaybackListResponseDTO) {
        text = ((HowenPlaybackListResponseDTO)item).getStop();
    } else if (item instanceof MetaXPlaybackListDTO) {
        text = ((MetaXPlaybackListDTO)item).getEndTime();
    }

    view.setText(text);
}

    public static final void setStartText(TextView view, Object item) {
            String text = "";

            if (item instanceof HowenPlaybackListResponseDTO) {
                text = ((HowenPlaybackListResponseDTO)item).getStart();
            } else if (item instanceof MetaXPlaybackListDTO) {
                text = ((MetaXPlaybackListDTO)item).getStartTime();
            }

            view.setText(text);
    }

    /**
     * A null DTO and a null total both show "0.0", followed by a space and the unit label from
     * DistanceUnits.
     */
    public static final void setTotalDistanceText(final TextView textView,DistanceDTO distance) {

        String text = "";
        if((distance!=null?distance.getTotalDistance():null)==null){
            text = "0.0"+" "+DistanceUnits.getUnitLabel(textView.getContext());
        }else{
           String totalDistance = distance.getTotalDistance() + " " + DistanceUnits.getUnitLabel(textView.getContext());
           text = totalDistance;
        }

        textView.setText(text);
    }

    public static final void bindEmptyCallback(View view, Object item, PlaybackListAdapter.PlayUrlListener listener) {
    }

    /**
     * Null or empty text shows "--". Text over 12 characters keeps its first 12 plus "...", so a
     * 20-character string displays as 15 characters. Text of 12 or fewer passes unchanged.
     */
    public static final void setTruncatedText(TextView view, String text) {
        String finalText = "";
        if(!TextUtils.isEmpty(text)) {
            if((text!=null?text.length():0)>12) {
                String sub = text!=null?text.substring(0,12):null;
                finalText= sub+"...";
            }else finalText = text;
        }else{
            finalText = "--";
        }


        view.setText(finalText);
    }

    public static final void bindClickAction(View view, Object item, PlaybackListAdapter.PlayUrlListener listener) {
        // Replaces any click listener already on the view; the listener argument is checked for
        // null only when the click happens.
        view.setOnClickListener((v) -> invokeClickAction(listener, item, v));
    }

    private static final void invokeClickAction(PlaybackListAdapter.PlayUrlListener listener, Object item, View v) {
        if(listener!=null) {
            listener.onPlayUrlSelected(item);
        }
    }


    /** Convert yyMMddHHmmss -> yyyy-MM-dd HH:mm:ss */
    public static final String reformatTimestamp(String input) {
        if (input == null) return null;
        // Each call builds its own formatters, so concurrent calls share no SimpleDateFormat
        // state; a two-digit year is placed within the century window SimpleDateFormat uses for
        // yy.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        try {
            Date date = inputFormat.parse(input);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return outputFormat.format(date);
        } catch (Exception e) {
            // Unparseable input yields null, which setFormattedTimestamp shows as empty text.
            return null;
        }
    }

    public static final void setDurationText(TextView textView, Long duration) {
        textView.setText(ReportUtils.Companion.formatHoursMinutes(duration));
    }

    public static final void setTimeText(TextView view, long time) {
        view.setText(DateTimeUtils.INSTANCE.formatHoursMinutes(time));
    }

    /**
     * Null or empty text re-sets the view's current text; otherwise the old and new strings both
     * go to setTypingText.
     */
    public static final void setTextOrKeep(TextView textView, String text) {
        String sameText = textView.getText().toString();
        if(text==null || text.length()==0) {
            textView.setText(sameText);
        } else {
            ReportUtils.Companion companion = ReportUtils.Companion;
            companion.setTypingText(textView, sameText, text);
        }
    }

    public static final void setImageResourceId(ImageView imageView, int resId, int placeholderRes) {
        imageView.setImageResource(resId);
    }

    public static final void setFormattedTimestamp(TextView textView, String TimeInputformat) {
        String time = reformatTimestamp(TimeInputformat);
        textView.setText(time==null? "" : time);
    }

}
