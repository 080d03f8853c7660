import os
import re,sys
sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from tr import tr
D=os.environ.get('REPORT_MERGE_ORIG','/tmp/report-merge-orig/')
def split(path):
    L=open(path).read().split('\n')
    ci=next(i for i,l in enumerate(L) if re.match(r'^(internal |open )?class ',l))
    # end of class header (line ending with '{')
    hi=ci
    while not L[hi].rstrip().endswith('{'): hi+=1
    last=max(i for i,l in enumerate(L) if l.rstrip()=='}')
    # first member start: first fun, with preceding comment/annotation lines
    fi=next(i for i in range(hi+1,last) if re.match(r'^    (private |internal |public |override |protected )?fun ',L[i]))
    s=fi
    while s-1>hi and re.match(r'^    (/\*\*| \*|\*/|//|@)',L[s-1]) or (s-1>hi and L[s-1].strip().startswith('*')): s-=1
    imports=[l for l in L[:ci] if l.startswith('import ')]
    return L,ci,hi,s,last,imports
def assemble(main, pieces, out, cls_extra=None):
    L,ci,hi,s,last,imports=split(D+main)
    head=L[ci:s]; body=[L[s:last]]
    allimp=list(imports)
    for p in pieces:
        L2,ci2,hi2,s2,last2,imp2=split(D+p)
        body.append(['']+L2[s2:last2])
        allimp+=imp2
    return head, body, allimp
