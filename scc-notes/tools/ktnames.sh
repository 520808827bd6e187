# regenerate ktnames.txt: Kotlin class/object/interface names declared in the set's .kt files + their file facades
cd /work/scc-base
for f in $(sed 's%^%src/main/java/%' /tmp/scc/kt.txt); do b=$(basename $f .kt); echo $b; echo ${b}Kt; grep -oE "^(public |internal |private |data |sealed |abstract |open |enum |fun |annotation |inner |value )*(class|object|interface) [A-Za-z0-9_]+" $f | awk '{print $NF}'; done | sort -u > /tmp/scc/ktnames.txt
wc -l < /tmp/scc/ktnames.txt
