/*
 * Binds a report filter panel under a RelativeLayout root with twenty-six required children. They
 * are six status checkboxes, from and to date and time texts, a range text, layout and spinner, ok
 * and cancel icons, and title and type rows. bind looks up every id in one fixed order and keeps
 * the current id in i. The first lookup that returns null ends the search, and the id in i is
 * named in a thrown NullPointerException. Only when all ids are found does bind cast the root and
 * call the private constructor, and getRoot later returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rytmap.gps.R;

import viewbinding.ViewLookup;

public final class ReportFilterBinding {
    /**
     * Private; getRoot is the only way to reach it, and it is the view bind was given, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Bound to R.id.cb_ac; the next five checkboxes follow the same pattern with cb_idle, cb_off,
     * cb_on, cb_overspeed and cb_unr.
     */
    public final CheckBox acCheckBox;

    public final CheckBox idleCheckBox;

    public final CheckBox offCheckBox;

    public final CheckBox onCheckBox;

    public final CheckBox overspeedCheckBox;

    public final CheckBox unrCheckBox;

    /**
     * Found under R.id.filter_button_layout, the same id DateFilterBinding reads for its button
     * row.
     */
    public final LinearLayout buttonLayout;

    /**
     * From R.id.filter_date_from; dateFromDate and dateFromTime come from the ids with _date and
     * _time suffixes, and the dateTo trio mirrors this with filter_date_to.
     */
    public final TextView dateFrom;

    public final TextView dateFromDate;

    public final TextView dateFromTime;

    public final TextView dateTo;

    public final TextView dateToDate;

    public final TextView dateToTime;

    /**
     * From R.id.filter_range, while rangeLayout below is the RelativeLayout at
     * filter_range_layout.
     */
    public final TextView range;

    public final RelativeLayout rangeLayout;

    /**
     * From R.id.filter_report_cancel, and reportOk from filter_report_ok.
     */
    public final ImageView reportCancel;

    public final ImageView reportOk;

    /**
     * From R.id.filter_title, the same id DateFilterBinding binds as its title.
     */
    public final TextView filterTitle;

    public final LinearLayout titleLayout;

    /**
     * Held as a plain View because bind takes R.id.filter_title_separator without a cast, so any
     * view type works there.
     */
    public final View titleSeparator;

    /**
     * From R.id.filter_type; middle below is the ImageView at R.id.middle and optionsLayout the
     * LinearLayout at R.id.options_layout.
     */
    public final TextView filterType;

    public final ImageView middle;

    public final LinearLayout optionsLayout;

    /**
     * From R.id.rl_top, and rlType from R.id.rl_type.
     */
    public final RelativeLayout rlTop;

    public final RelativeLayout rlType;

    /**
     * From R.id.spnr_range, the last id bind checks, so it is searched only after all twenty-five
     * others are found.
     */
    public final Spinner rangeSpinner;

    /**
     * Arguments are positional and must follow the field order above. Seven TextViews sit in one
     * run, so swapping two of them still compiles but silently mislabels the fields. The three
     * RelativeLayout parameters also share their type with the root.
     */
    private ReportFilterBinding(RelativeLayout paramRelativeLayout, CheckBox paramCheckBox1, CheckBox paramCheckBox2, CheckBox paramCheckBox3, CheckBox paramCheckBox4, CheckBox paramCheckBox5, CheckBox paramCheckBox6, LinearLayout paramLinearLayout1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, RelativeLayout paramRelativeLayout1, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView8, LinearLayout paramLinearLayout2, View paramView, TextView paramTextView9, ImageView paramImageView3, LinearLayout paramLinearLayout3, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, Spinner paramSpinner) {
        this.rootView = paramRelativeLayout;
        this.acCheckBox = paramCheckBox1;
        this.idleCheckBox = paramCheckBox2;
        this.offCheckBox = paramCheckBox3;
        this.onCheckBox = paramCheckBox4;
        this.overspeedCheckBox = paramCheckBox5;
        this.unrCheckBox = paramCheckBox6;
        this.buttonLayout = paramLinearLayout1;
        this.dateFrom = paramTextView1;
        this.dateFromDate = paramTextView2;
        this.dateFromTime = paramTextView3;
        this.dateTo = paramTextView4;
        this.dateToDate = paramTextView5;
        this.dateToTime = paramTextView6;
        this.range = paramTextView7;
        this.rangeLayout = paramRelativeLayout1;
        this.reportCancel = paramImageView1;
        this.reportOk = paramImageView2;
        this.filterTitle = paramTextView8;
        this.titleLayout = paramLinearLayout2;
        this.titleSeparator = paramView;
        this.filterType = paramTextView9;
        this.middle = paramImageView3;
        this.optionsLayout = paramLinearLayout3;
        this.rlTop = paramRelativeLayout2;
        this.rlType = paramRelativeLayout3;
        this.rangeSpinner = paramSpinner;
    }

    /**
     * Each required id is looked up in the order the constructor takes its arguments, nested so
     * that a null result falls through every closing brace to the throw at the end. Local names do
     * not follow the fields, so match each one by the id on the line above its lookup; for example
     * checkBox1 holds cb_idle and linearLayout3 holds filter_button_layout.
     */
    public static ReportFilterBinding bind(View paramView) {
        Spinner spinner;
        CheckBox checkBox2;
        CheckBox checkBox5;
        LinearLayout linearLayout1;
        View view;
        TextView textView3;
        TextView textView5;
        ImageView imageView1;
        TextView textView1;
        RelativeLayout relativeLayout2;
        TextView textView2;
        ImageView imageView2;
        TextView textView6;
        LinearLayout linearLayout3;
        RelativeLayout relativeLayout3;
        // i must be set before each lookup because the throw reads it to name the failing id; a
        // lookup added without setting i would report the previous id.
        int i = R.id.cb_ac;
        // An id that exists but holds another view type fails this cast with ClassCastException,
        // not with the missing-view message.
        checkBox2 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
        if (checkBox2 != null) {
            i = R.id.cb_idle;
            CheckBox checkBox1 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
            if (checkBox1 != null) {
                i = R.id.cb_off;
                checkBox5 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
                if (checkBox5 != null) {
                    i = R.id.cb_on;
                    CheckBox checkBox6 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
                    if (checkBox6 != null) {
                        i = R.id.cb_overspeed;
                        CheckBox checkBox7 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
                        if (checkBox7 != null) {
                            i = R.id.cb_unr;
                            CheckBox checkBox8 = (CheckBox)ViewLookup.findChildViewById(paramView, i);
                            if (checkBox8 != null) {
                                i = R.id.filter_button_layout;
                                linearLayout3 = (LinearLayout)ViewLookup.findChildViewById(paramView, i);
                                if (linearLayout3 != null) {
                                    TextView textView;
                                    i = R.id.filter_date_from;
                                    textView5 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                    if (textView5 != null) {
                                        i = R.id.filter_date_from_date;
                                        textView3 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                        if (textView3 != null) {
                                            i = R.id.filter_date_from_time;
                                            textView2 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                            if (textView2 != null) {
                                                i = R.id.filter_date_to;
                                                textView = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                if (textView != null) {
                                                    i = R.id.filter_date_to_date;
                                                    TextView textView14 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                    if (textView14 != null) {
                                                        i = R.id.filter_date_to_time;
                                                        textView1 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                        if (textView1 != null) {
                                                            i = R.id.filter_range;
                                                            TextView textView12 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                            if (textView12 != null) {
                                                                i = R.id.filter_range_layout;
                                                                // relativeLayout3 here is the range layout, while
                                                                // the later relativeLayout2 and relativeLayout are
                                                                // rlTop and rlType; all three share a type, so their
                                                                // order in the return matters.
                                                                relativeLayout3 = (RelativeLayout)ViewLookup.findChildViewById(paramView, i);
                                                                if (relativeLayout3 != null) {
                                                                    RelativeLayout relativeLayout;
                                                                    i = R.id.filter_report_cancel;
                                                                    imageView1 = (ImageView)ViewLookup.findChildViewById(paramView, i);
                                                                    if (imageView1 != null) {
                                                                        i = R.id.filter_report_ok;
                                                                        imageView2 = (ImageView)ViewLookup.findChildViewById(paramView, i);
                                                                        if (imageView2 != null) {
                                                                            i = R.id.filter_title;
                                                                            textView6 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                                            if (textView6 != null) {
                                                                                i = R.id.filter_title_layout;
                                                                                linearLayout1 = (LinearLayout)ViewLookup.findChildViewById(paramView, i);
                                                                                if (linearLayout1 != null) {
                                                                                    i = R.id.filter_title_separator;
                                                                                    view = ViewLookup.findChildViewById(paramView, i);
                                                                                    if (view != null) {
                                                                                        i = R.id.filter_type;
                                                                                        TextView textView13 = (TextView)ViewLookup.findChildViewById(paramView, i);
                                                                                        if (textView13 != null) {
                                                                                            i = R.id.middle;
                                                                                            ImageView imageView = (ImageView)ViewLookup.findChildViewById(paramView, i);
                                                                                            if (imageView != null) {
                                                                                                i = R.id.options_layout;
                                                                                                LinearLayout linearLayout = (LinearLayout)ViewLookup.findChildViewById(paramView, i);
                                                                                                if (linearLayout != null) {
                                                                                                    i = R.id.rl_top;
                                                                                                    relativeLayout2 = (RelativeLayout)ViewLookup.findChildViewById(paramView, i);
                                                                                                    if (relativeLayout2 != null) {
                                                                                                        i = R.id.rl_type;
                                                                                                        relativeLayout = (RelativeLayout)ViewLookup.findChildViewById(paramView, i);
                                                                                                        if (relativeLayout != null) {
                                                                                                            i = R.id.spnr_range;
                                                                                                            // This is the last lookup; reaching the return below
                                                                                                            // means all twenty-six ids were found.
                                                                                                            spinner = (Spinner)ViewLookup.findChildViewById(paramView, i);
                                                                                                            if (spinner != null) {
                                                                                                                        // The root is cast only here, so a root that is not
                                                                                                                        // a RelativeLayout fails with ClassCastException
                                                                                                                        // after every lookup has succeeded. Arguments follow
                                                                                                                        // the constructor: for example textView12
                                                                                                                        // (filter_range) fills range and relativeLayout3
                                                                                                                        // (filter_range_layout) fills rangeLayout.
                                                                                                                        return new ReportFilterBinding((RelativeLayout)paramView, checkBox2, checkBox1, checkBox5, checkBox6, checkBox7, checkBox8, linearLayout3, textView5, textView3, textView2, textView, textView14, textView1, textView12, relativeLayout3, imageView1, imageView2, textView6, linearLayout1, view, textView13, imageView, linearLayout, relativeLayout2, relativeLayout, spinner);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.cb_off is absent, i equals R.id.cb_off, the message ends with its full
        // resource name in package:type/entry form, and none of the later ids are searched.
        String str = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Returns the root bind received, with no new lookup.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
