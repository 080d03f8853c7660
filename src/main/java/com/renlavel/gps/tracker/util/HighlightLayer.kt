package com.renlavel.gps.tracker.util

import od.h_2
import oe.k_2
import ue.l_2
import ue.z_2

class HighlightLayer(table: k_2, private val color: h_2) : z_2(table) {

    override fun o0(drawContext: l_2) {
        val bounds = v.b()
        val canvas = drawContext.a()

        // Rounded outline around the occupied area
        canvas.G(bounds.n(), bounds.o(), bounds.m(), bounds.h(), 8f)
        canvas.Q(1f)
        canvas.S(color)
        canvas.c0()

        super.o0(drawContext)
    }

}
