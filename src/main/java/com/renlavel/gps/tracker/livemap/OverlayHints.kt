package com.renlavel.gps.tracker.livemap

import android.widget.ImageView
import android.widget.TextView
import app.databinding.OverlayArrowBinding

/** The live map's names for the hint overlay's views (overlay_arrow: the text and the arrow). */
val OverlayArrowBinding.tvOverlayHint: TextView
    get() = overlayText

val OverlayArrowBinding.ivOverlayArrow: ImageView
    get() = upArrow
