#!/bin/bash
# grows the set lists until no excluded file outside them is needed by them (javac's loaded sources, kotlinc's unresolved names)
cd /work/scc-base
for it in 1 2 3 4 5 6; do
  bash /tmp/scc/check.sh /work/scc-base /tmp/scc/all.txt > /tmp/scc/base-report.txt 2>&1
  CP=$(cat /tmp/cp.flat); T=$(mktemp -d); NEW=$(git diff --name-only --diff-filter=AMR main...HEAD -- src/main/java stubs | grep "\.java$" | grep -vxFf <(sed "s%^%src/main/java/%" /tmp/scc/all.txt))
  javac -verbose -nowarn -proc:none -Xmaxerrs 100000 -implicit:none -d $T -cp "$CP" -sourcepath "src/main/java:stubs:target/generated-sources/r" $(sed 's%^%src/main/java/%' /tmp/scc/java.txt) $NEW 2>&1 | grep "^\[loading src/main/java" | sed 's/\[loading src\/main\/java\///; s/\]//' | sort -u > /tmp/scc/parsed.txt; rm -rf $T
  python3 - > /tmp/scc/grow-in.txt <<'PY'
import re,os
ex=set(l.strip() for l in re.search(r'<excluded.sources>(.*?)</excluded.sources>',open('/work/scc-base/pom.xml').read(),re.S).group(1).splitlines() if l.strip())
setf=set(l.strip() for l in open('/tmp/scc/all.txt'))
out=set(l.strip() for l in open('/tmp/scc/parsed.txt') if l.strip() in ex and l.strip() not in setf)
kt={os.path.basename(e)[:-3]:e for e in ex if e.endswith('.kt') and e not in setf}
kt.update({os.path.basename(e)[:-3]+'Kt':e for e in ex if e.endswith('.kt') and e not in setf})
for n in re.findall(r'symbol:\s+(?:class|variable) (\w+)',open('/work/scc-base/scc-java.log').read()):
    if n in kt: out.add(kt[n])
for l in open('/work/scc-base/scc-kt.log'):
    m=re.search(r"unresolved reference '(\w+)'",l)
    if m and m.group(1) in kt: out.add(kt[m.group(1)])
print('\n'.join(sorted(out)))
PY
  n=$(grep -c . /tmp/scc/grow-in.txt); echo "iteration $it: $n more"; [ "$n" = 0 ] && break
  python3 /tmp/scc/grow.py < /tmp/scc/grow-in.txt
done
grep -- "----" /tmp/scc/base-report.txt
