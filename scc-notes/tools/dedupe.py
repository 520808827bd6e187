# removes later duplicates (same type+name) of top-level resources in res/values/*.xml; prints what it drops
import re,glob,sys
W=sys.argv[1]
seen={}
pat=re.compile(r'[ \t]*<(?P<tag>[\w-]+)\b(?P<attrs>[^>]*?)(?:/>|>.*?</(?P=tag)>)[ \t]*\n?',re.S)
for p in sorted(glob.glob(W+'/src/main/res/values/*.xml')):
    t=open(p).read()
    m=re.search(r'<resources[^>]*>',t); start=m.end(); end=t.rindex('</resources>')
    body=t[start:end]; out=[]; pos=0
    for mm in pat.finditer(body):
        if body[pos:mm.start()].strip() and not body[pos:mm.start()].strip().startswith('<!--'): pass
        out.append(body[pos:mm.start()]); pos=mm.end()
        tag=mm.group('tag'); n=re.search(r'name="([^"]+)"',mm.group('attrs'))
        typ={'item':'item'}.get(tag,tag)
        if tag=='item':
            ty=re.search(r'type="([^"]+)"',mm.group('attrs')); typ=ty.group(1) if ty else 'item'
        if typ in('string-array','integer-array','array'): typ='array'
        key=(typ,n.group(1) if n else None)
        if n and key in seen:
            print('drop',p.split('/')[-1],key,'(first in',seen[key]+')'); continue
        if n: seen[key]=p.split('/')[-1]
        out.append(mm.group(0))
    out.append(body[pos:])
    open(p,'w').write(t[:start]+''.join(out)+t[end:])
