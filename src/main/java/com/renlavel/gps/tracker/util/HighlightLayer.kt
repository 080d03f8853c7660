/*
 * Draws a table with a rounded outline around it: the renderer strokes a 1-unit line in the given
 * color, with 8-unit corners, around the table's whole area, then paints the table.
 */
package com.renlavel.gps.tracker.util

import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.renderer.DrawContext
import com.itextpdf.layout.renderer.TableRenderer

class HighlightLayer(table: Table, private val color: DeviceRgb) : TableRenderer(table) {

    override fun draw(drawContext: DrawContext) {
        val bounds = occupiedArea.bBox
        val canvas = drawContext.canvas

        // Rounded outline around the occupied area
        canvas.roundRectangle(bounds.x, bounds.y, bounds.width, bounds.height, 8f)
        canvas.setLineWidth(1f)
        canvas.setStrokeColor(color)
        canvas.stroke()

        // The table is painted after the outline, so its cells and borders sit on top wherever
        // they overlap the stroke.
        super.draw(drawContext)
    }

}
