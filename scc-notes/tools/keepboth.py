# usage: python3 keepboth.py file...   resolves "both sides appended members" conflicts in Java files
import sys,re
for p in sys.argv[1:]:
    s=open(p).read().split('\n'); out=[]; i=0; ok=True
    while i<len(s):
        if s[i].startswith('<<<<<<<'):
            j=s.index('=======',i); k=next(x for x in range(j,len(s)) if s[x].startswith('>>>>>>>'))
            ours=s[i+1:j]; theirs=s[j+1:k]; after=s[k+1] if k+1<len(s) else ''
            if after.strip()=='}' and after.startswith('    }'):
                out+=ours+['    }','']+theirs
            elif after.strip()=='}' :
                out+=ours+['']+theirs
            else:
                out+=ours+theirs; print('CHECK',p,i)
            i=k+1
        else: out.append(s[i]); i+=1
    open(p,'w').write('\n'.join(out))
