import collections,re,json
exec(open('/tmp/scc2.py').read().split('big=[s for')[0])
files=[l.strip() for l in open('/tmp/scc/all.txt')]
S=set(files)
# error weight from the combined report
w={}
for l in open('/tmp/scc/main-report.txt'):
    m=re.match(r'^(\d+) (\S+\.(java|kt))$',l.strip())
    if m: w[m.group(2)]=int(m.group(1))
# cluster: greedy grow from heaviest unassigned file, adding its SCC neighbours (both directions) until weight cap
adj=collections.defaultdict(set)
for f in S:
    for g in G.get(f,()):
        if g in S: adj[f].add(g); adj[g].add(f)
K=8; total=sum(w.get(f,1) for f in files); cap=total/K*0.97
left=set(files); bins=[]
while left and len(bins)<K:
    seed=max(left,key=lambda f:w.get(f,1))
    b=[seed]; left.discard(seed); bw=w.get(seed,1)
    front=collections.Counter()
    for g in adj[seed]:
        if g in left: front[g]+=1
    while bw<cap and left:
        if front:
            g=max(front,key=lambda x:(front[x],-w.get(x,1)))
        else:
            g=max(left,key=lambda f:w.get(f,1))
        if bw+w.get(g,1)>cap*1.1 and front: del front[g]; continue
        b.append(g); left.discard(g); bw+=w.get(g,1); front.pop(g,None)
        for h in adj[g]:
            if h in left: front[h]+=1
    bins.append(b)
for f in list(left):
    i=min(range(len(bins)),key=lambda i:sum(w.get(x,1) for x in bins[i])); bins[i].append(f)
owner={f:i for i,b in enumerate(bins) for f in b}
users=collections.defaultdict(collections.Counter)
for f in files:
    for n in M.get(f,set())-free: users[n][owner[f]]+=1
nameowner={n:c.most_common(1)[0][0] for n,c in users.items()}
for i,b in enumerate(bins):
    open(f'/tmp/scc/slice{i+1}.txt','w').write('\n'.join(sorted(b))+'\n')
    own=sorted(n for n,o in nameowner.items() if o==i)
    shared=[n for n in own if len(users[n])>1]
    print(i+1,len(b),sum(w.get(f,1) for f in b),len(own),'shared-owned',len(shared))
with open('/tmp/scc/names.tsv','w') as fh:
    for n in sorted(nameowner): fh.write(f'{n}\t{nameowner[n]+1}\t'+','.join(str(k+1) for k in sorted(users[n]))+'\n')
