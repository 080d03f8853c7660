import os
import sys,re,json; sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from build2 import *
from tr import R_EXTRA_RE
OUT='src/main/java/com/renlavel/gps/tracker/util/ReportExporter.kt'
HEAD='''/**
 * The report screens' exports (travel summary, coins, vehicle log, day-wise km, fuel chart, video
 * analysis, driver assignment, driving behaviour). Fonts, colours, table cells and the download
 * notifications are ReportDownloader's, so an instance also does every ReportDownloader export.
 */
class ReportExporter(context: Context, vehicleNumber: String?) : ReportDownloader(context, vehicleNumber) {
'''
def genre(exclude):
    return run('ReportExporter.kt',['ReportExporter.2.kt','ReportExporter.3.kt'],OUT,exclude|{('ReportExporter.3.kt','truncateText')},('ReportExporter.kt','ReportExporter.2.kt','ReportExporter.3.kt'),None,HEAD.split('\n'))
