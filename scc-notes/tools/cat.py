import re,collections,sys
W=sys.argv[1]
ktnames=set(l.strip() for l in open('/tmp/scc/ktnames.txt'))
sym=collections.Counter(); kinds=collections.Counter()
for log,kt in (('scc-java.log',False),('scc-kt.log',True)):
    lines=open(W+'/'+log).read().split('\n'); i=0
    while i<len(lines):
        l=lines[i]
        m=re.match(r'^(?:/.*?/)?src/main/java/(\S+?\.(?:java|kt)):(\d+)(?::\d+)?: error: (.*)',l)
        if m:
            f,ln,e=m.groups(); block=[l]; j=i+1
            while j<len(lines) and not re.match(r'^\S.*: (error|warning): ',lines[j]) and not lines[j].startswith('warning'): block.append(lines[j]); j+=1
            txt='\n'.join(block); i=j
            if not kt:
                s=re.search(r'symbol:\s+(?:class|variable)\s+(\w+)',txt)
                if s and s.group(1) in ktnames: continue
                p=re.search(r'package (\w+) does not exist',e)
                if p and p.group(1) in ktnames: continue
                s=re.search(r'symbol:\s+(.*)',txt)
                loc=re.search(r'location:\s+(.*)',txt)
                if s: sym['J '+s.group(1).strip()+' @ '+(loc.group(1).strip() if loc else '')]+=1
                else: kinds['J '+e[:60]]+=1
            else:
                s=re.search(r"Unresolved reference '?(\w+)",e)
                if s: sym['K '+s.group(1)]+=1
                else: kinds['K '+re.sub(r"'[^']*'","'_'",e)[:70]]+=1
        else: i+=1
print(sum(sym.values()),sum(kinds.values()))
for k,v in sym.most_common(int(sys.argv[2]) if len(sys.argv)>2 else 80): print(v,k)
print('----')
for k,v in kinds.most_common(40): print(v,k)
