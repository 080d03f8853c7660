/*
 * A card-style button whose label is a single TextView child built from XML attributes. The
 * constructor passes the attribute set to applyAttributes, which reads the DefaultButton text and
 * textColor attributes through the theme, stores them in the fields, and adds a centred, padded
 * label that fills the card.
 */
package com.renlavel.gps.tracker.customviews;

import android.graphics.Color;
import android.view.Gravity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rytmap.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultButton extends CardView {
	private String text = "";
	private int textColor = Color.WHITE;

	private final void applyAttributes(AttributeSet attrs) {
		// Gives the card itself wrap-content LinearLayout params before the label is added.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultButton, 0, 0);
		try {
			// Missing text becomes an empty string. A missing color falls back to opaque white.
			String string = styledAttributes.getString(R.styleable.DefaultButton_text);
			if (string == null) {
				string = "";
			} else {
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.styleable.DefaultButton_text) ?: \"\"");
			}
			this.text = string;
			this.textColor = styledAttributes.getColor(R.styleable.DefaultButton_textColor, Color.WHITE);
			TextView textView = new TextView(getContext());
			// setPadding takes raw pixels, so this is 15 px on each side, whatever the screen
			// density.
			textView.setPadding(15, 15, 15, 15);
			textView.setGravity(Gravity.CENTER);
			textView.setText(this.text);
			textView.setTextColor(this.textColor);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			addView(textView);
		} finally {
			// Recycled in finally, so the TypedArray is released even if building the label
			// throws.
			styledAttributes.recycle();
		}
	}

	public DefaultButton(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		Intrinsics.checkNotNullParameter(context, "context");
		// The attribute set is required; passing null fails this check before any attributes are
		// read.
		Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
		applyAttributes(attributeSet);
	}
}
