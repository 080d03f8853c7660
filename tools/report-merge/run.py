"""Regenerates util/ReportDownloader.kt and util/ReportExporter.kt from the first commit's pieces
(run from the project root). ex.json / exre.json name the members still left in their pieces;
take a name out once what it waits for is in the build, run this, build, and commit."""
import os,sys,json,subprocess
HERE=os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0,HERE)
ORIG=os.environ.get('REPORT_MERGE_ORIG','/tmp/report-merge-orig/')
os.makedirs(ORIG,exist_ok=True)
first=subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True,check=True).stdout.split()[-1]
U='src/main/java/com/renlavel/gps/tracker/util/'
for n in ['ReportDownloader.kt']+['ReportDownloader.%d.kt'%i for i in range(2,12)]+['ReportExporter.kt','ReportExporter.2.kt','ReportExporter.3.kt']:
    open(ORIG+n,'w').write(subprocess.run(['git','show',first+':'+U+n],capture_output=True,text=True,check=True).stdout)
from pieces import rewrite
from loop import gen
import regen
ex=set(tuple(x) if isinstance(x,list) else x for x in json.load(open(os.path.join(HERE,'ex.json'))))
allm,kept=gen(ex)
exre=set(json.load(open(os.path.join(HERE,'exre.json'))))
allm2,kept2=regen.genre(exre)
for p in ['ReportDownloader.11.kt','ReportDownloader.kt']+['ReportDownloader.%d.kt'%i for i in range(2,11)]:
    moved=set(n for pp,n in kept if pp==p)
    print(p, rewrite(p,moved,U+(p if p!='ReportDownloader.kt' else 'ReportDownloader.1.kt')))
for p in ['ReportExporter.2.kt','ReportExporter.3.kt']:
    moved=set(n for pp,n in kept2 if pp==p)
    if p=='ReportExporter.3.kt': moved.add('truncateText')
    print(p, rewrite(p,moved,U+p))
