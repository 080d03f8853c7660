package com.renlavel.gps.tracker.report

import app.fuel.FuelReportTableAdapter

/** The fuel consumed screen's names for the table adapter's listener and redraw. */
fun FuelReportTableAdapter.setOnReportClickListener(listener: FuelReportTableAdapter.CellClickListener) = bindListeners(listener)

fun FuelReportTableAdapter.refresh() = notifyDataSetChanged()
