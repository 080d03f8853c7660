import os
import sys,re,json; sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from asm import split, D
from tr import tr
from build import REAL
DECL=re.compile(r'^    (private |internal |public |protected |override )*(fun|val|var|lateinit var) ([`\w.<>]+)')
def members(lines):
    """split body lines (class-level) into members: list of (name, [lines])"""
    out=[]; cur=None; pending=[]
    for l in lines:
        m=DECL.match(l)
        if m:
            name=m.group(3)
            if name.startswith('<'):  # generic fun <T> name
                name=l.split('fun',1)[1].split('>',1)[1].strip().split('(')[0]
            cur=[name, pending+[l]]; pending=[]; out.append(cur); continue
        if re.match(r'^    (/\*\*| \*|\*/|//|@)',l) or l.strip().startswith('*') and l.startswith('     '):
            if cur is not None and re.match(r'^        ',l): cur[1].append(l); continue
            pending.append(l); continue
        if cur is None: pending.append(l); continue
        if pending: cur[1].extend(pending); pending=[]
        cur[1].append(l)
    if pending:
        if out: out[-1][1].extend(pending)
        else: out.append(['__pre__',pending])
    return out
def gather(main, pieces):
    L,ci,hi,s,last,imports=split(D+main)
    head=L[ci:s]
    allm=[]; imps=list(imports)
    for p in [main]+pieces:
        L2,ci2,hi2,s2,last2,imp2=split(D+p)
        for name,ls in members(L2[s2:last2]): allm.append((p,name,ls))
        imps+=imp2
    return head, allm, imps
def run(main, pieces, out, exclude, bare_files=(), head_extra=None, head_override=None):
    head,allm,imps=gather(main,pieces)
    if head_override: head=head_override
    text=[tr('\n'.join(head), False)]
    if head_extra: text.append(head_extra)
    kept=[]
    for p,name,ls in allm:
        if name in exclude or (p,name) in exclude: continue
        text.append(tr('\n'.join(ls), p if p in bare_files else False)); kept.append((p,name))
    keep=[]
    for i in imps+REAL:
        if re.match(r'import (od|oe|te|wd|vd|ed|ne|yd|me|ue|vk|dl|el)\.',i): continue
        if i.startswith('import com.itextpdf') and i not in REAL: continue
        if i not in keep: keep.append(i)
    body='\n'.join(text)
    keep=[i for i in keep if re.search(r'\b'+re.escape(i.split('.')[-1].split(' as ')[-1])+r'\b', body)]
    keep.sort()
    open(out,'w').write('package com.renlavel.gps.tracker.util\n\n'+'\n'.join(keep)+'\n\n'+'\n'.join(text)+'\n}\n')
    return allm,kept
