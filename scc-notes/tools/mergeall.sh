# usage: bash mergeall.sh N...  (in /work/scc-base): merge scc-N branches, keepboth for Java conflicts
for i in "$@"; do echo "=== scc-$i"
  python3 /tmp/scc/merge2.py scc-$i /work/scc-base 2>&1 | grep -E "remaining|POM"
  for f in $(git diff --name-only --diff-filter=U); do
    case $f in *.java) python3 /tmp/scc/keepboth.py $f && git add $f;; esac
  done
  if [ -z "$(git diff --name-only --diff-filter=U)" ]; then git commit -q -m "Merge scc-$i (round $R)" && echo committed; else echo STOP; git diff --name-only --diff-filter=U; break; fi
done
