package report

/** The fuel consumed report's table adapter, as FuelConsumedReportActivity names it. */
typealias ReportCallback = app.report.CellAdapter
