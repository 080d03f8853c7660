import os
import sys,re,json,os; sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from build2 import *
def rewrite(piece, moved_names, dest):
    L,ci,hi,s,last,imports=split(D+piece)
    ms=members(L[s:last])
    rest=[(n,ls) for n,ls in ms if n not in moved_names]
    if not rest:
        if os.path.exists(dest): os.remove(dest)
        return 'deleted'
    out=L[:s]+[l for n,ls in rest for l in ls]+L[last:]
    open(dest,'w').write('\n'.join(out))
    return 'kept: '+' '.join(n for n,ls in rest)
