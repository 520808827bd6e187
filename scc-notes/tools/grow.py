# adds excluded files that the set's files need (given on stdin as paths under src/main/java) to the set lists and a slice
import sys,os,re,collections
W='/work/scc-base'
add=[l.strip() for l in sys.stdin if l.strip()]
slices={i:[l.strip() for l in open(f'/tmp/scc/slice{i}.txt') if l.strip()] for i in range(1,9)}
allf=[l.strip() for l in open('/tmp/scc/all.txt') if l.strip()]
for f in add:
    if f in allf: continue
    name=os.path.basename(f).split('.')[0]
    score=collections.Counter()
    for i,fs in slices.items():
        for g in fs:
            try: t=open(f'{W}/src/main/java/{g}').read()
            except: continue
            if re.search(r'\b'+name+r'\b',t): score[i]+=1
    i=score.most_common(1)[0][0] if score else min(slices,key=lambda k:len(slices[k]))
    slices[i].append(f); allf.append(f); print(i,f)
for i,fs in slices.items(): open(f'/tmp/scc/slice{i}.txt','w').write('\n'.join(sorted(fs))+'\n')
open('/tmp/scc/all.txt','w').write('\n'.join(sorted(allf))+'\n')
open('/tmp/scc/java.txt','w').write('\n'.join(sorted(x for x in allf if x.endswith('.java')))+'\n')
open('/tmp/scc/kt.txt','w').write('\n'.join(sorted(x for x in allf if x.endswith('.kt')))+'\n')
