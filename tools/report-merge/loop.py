import os
import sys,re,json,subprocess; sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from build2 import *
OUT='src/main/java/com/renlavel/gps/tracker/util/ReportDownloader.kt'
EXTRA='''    /** The download notifications' channel id: the field named dateRange above. */
    private val channelId: String
        get() = dateRange!!
'''
def gen(exclude):
    allm,kept=run('ReportDownloader.11.kt',['ReportDownloader.kt']+['ReportDownloader.%d.kt'%i for i in range(2,11)]+['ReportExporter.3.kt'],OUT,exclude,('ReportDownloader.8.kt','ReportDownloader.5.kt','ReportDownloader.7.kt','ReportDownloader.10.kt','ReportDownloader.9.kt'),EXTRA)
    t=open(OUT).read()
    t=t.replace('\nclass ReportDownloader(','\nopen class ReportDownloader(',1)
    for n in PROTECTED:
        t=re.sub(r'(?m)^    private ((?:lateinit )?(?:val|var|fun) '+n+r'\b)',r'    protected \1',t)
    open(OUT,'w').write(t)
    return allm,kept
PROTECTED=['prepareOutputFile','createHeaderCellStyle','createCenteredCellStyle','deviceInfo','pdfFontProgram','cellHeaderAndValueFont','headerFont','headerFont2','titleFont','accentColor','pdfSettings','showDownloadNotification','writePdfDocument','roleLabel','notificationBuilder','notificationManager']
def member_ranges():
    L=open(OUT).read().split('\n')
    rng=[]
    for i,l in enumerate(L):
        m=DECL.match(l)
        if m: rng.append((i+1,m.group(3)))
    return rng
def owner(line,rng):
    o=None
    for s,n in rng:
        if s<=line: o=n
    return o
