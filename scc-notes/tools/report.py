import sys,re,collections
W,own,mode=sys.argv[1],sys.argv[2],sys.argv[3]
ownset=set(l.strip() for l in open(own) if l.strip())
# new or changed files outside the set: counted as yours when you own the class name (names.tsv), else listed apart
m=re.search(r'slice(\d+)',own); N=m.group(1) if m else None
owners={}
for l in open('/tmp/scc/names.tsv'):
    a=l.rstrip('\n').split('\t'); owners[a[0]]=a[1]
changed=[x for x in (sys.argv[4].split() if len(sys.argv)>4 else []) if x.startswith('src/main/java/')]
for x in changed:
    f=x[len('src/main/java/'):]
    if f in ownset: continue
    cls=f.split('/')[-1].split('.')[0]
    if N is None or owners.get(cls)==N: ownset.add(f)
import os
ktnames=set() if os.path.isdir(W+'/target/kstubs') else set(l.strip() for l in open('/tmp/scc/ktnames.txt'))
cnt=collections.Counter(); out=[]
def scan(log,kt):
    try: lines=open(W+'/'+log).read().split('\n')
    except FileNotFoundError: return
    i=0
    while i<len(lines):
        l=lines[i]
        m=re.match(r'^(?:/.*?/)?src/main/java/(\S+?\.(?:java|kt)):(\d+)(?::\d+)?: error: (.*)',l)
        if m:
            f,ln,e=m.groups()
            block=[l]; j=i+1
            while j<len(lines) and not re.match(r'^\S.*: (error|warning): ',lines[j]) and not lines[j].startswith('warning'): block.append(lines[j]); j+=1
            txt='\n'.join(block)
            skip=False
            if not kt:
                s=re.search(r'symbol:\s+(?:class|variable)\s+(\w+)',txt)
                if s and s.group(1) in ktnames: skip=True
                p=re.search(r'package (\w+) does not exist',e)
                if p and p.group(1) in ktnames: skip=True
            if not skip:
                cnt[f]+=1
                if f in ownset: out.append(txt)
            i=j
        else: i+=1
if mode!='kt': scan('scc-java.log',False)
if mode!='java': scan('scc-kt.log',True)
for t in out: print(t)
print('---- errors in your files:',sum(cnt[f] for f in ownset),' whole set:',sum(cnt.values()))
for f in sorted(ownset): print(cnt[f],f)
