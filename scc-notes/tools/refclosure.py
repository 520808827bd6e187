# prints excluded files outside the set that set files (or files the branch added) name: same package, imported, or star-imported
import re,os,sys
W='/work/scc-base'; os.chdir(W)
ex=set(l.strip() for l in re.search(r'<excluded.sources>(.*?)</excluded.sources>',open('pom.xml').read(),re.S).group(1).splitlines() if l.strip())
setf=[l.strip() for l in open('/tmp/scc/all.txt') if l.strip()]
new=os.popen("git diff --name-only --diff-filter=A main...HEAD -- src/main/java | sed 's%src/main/java/%%'").read().split()
cands={}
for e in ex:
    if e not in setf:
        b=os.path.basename(e).rsplit('.',1)[0]
        cands.setdefault(b,[]).append(e)
        if e.endswith('.kt'): cands.setdefault(b+'Kt',[]).append(e)
def strip(t):
    t=re.sub(r'/\*.*?\*/','',t,flags=re.S); t=re.sub(r'//[^\n]*','',t); t=re.sub(r'"(?:\\.|[^"\\])*"','""',t); return t
out=set()
for f in set(setf)|set(new):
    try: t=strip(open('src/main/java/'+f).read())
    except: continue
    pkg=re.search(r'^package ([\w.]+)',t,re.M); pkg=pkg.group(1) if pkg else ''
    imps=set(re.findall(r'^import (?:static )?([\w.]+)',t,re.M)); stars=set(re.findall(r'^import ([\w.]+)\.\*',t,re.M))
    for w in set(re.findall(r'\b[A-Z]\w+\b',t)):
        shadow=[i for i in imps if i.endswith('.'+w)]
        for e in cands.get(w,[]):
            epkg=os.path.dirname(e).replace('/','.')
            if shadow and (epkg+'.'+w) not in shadow: continue
            if epkg==pkg or (epkg+'.'+w) in imps or epkg in stars or re.search(r'\b'+re.escape(epkg+'.'+w)+r'\b',t):
                out.add(e); print(e,'<-',f,file=sys.stderr)
print('\n'.join(sorted(out)))
