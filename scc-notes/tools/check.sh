#!/bin/bash
# usage: bash /tmp/scc/check.sh <worktree> <own-files-list> [java|kt|both]
# Compiles the whole DialogController set (the files in /tmp/scc/java.txt and kt.txt, paths under src/main/java) against the
# worktree's target/classes, with src/main/java + stubs as source path (so written classes and excluded files are seen).
# Prints the errors of the files in <own-files-list> (paths under src/main/java, one per line) and per-file counts, and
# writes the whole logs to <worktree>/scc-java.log and scc-kt.log. Java errors about the set's Kotlin classes (javac can't
# see Kotlin sources) are dropped.
W=$1; OWN=$2; MODE=${3:-both}
CP=$(sed "s%/work/main/target/classes%$W/target/classes%" /tmp/cp.flat)
cd $W || exit 1
[ -e target/aars ] || ln -s /work/main/target/aars target/aars
# files this branch added or changed outside the set (new classes, members added to classes in the build), compiled
# explicitly so their own errors show too
git diff --name-only --diff-filter=AMR main...HEAD -- src/main/java stubs | grep -vxFf <(sed "s%^%src/main/java/%" /tmp/scc/all.txt) > /tmp/scc/new.$$.txt
NEWJ=$(grep "\.java$" /tmp/scc/new.$$.txt); NEWK=$(grep "\.kt$" /tmp/scc/new.$$.txt); rm -f /tmp/scc/new.$$.txt
KS=""; [ -d target/kstubs ] && KS=":target/kstubs"   # Java stubs of the Kotlin classes (kstubs.sh), so javac sees them
if [ "$MODE" != kt ]; then
  T=$(mktemp -d)
  javac -nowarn -proc:none -Xmaxerrs 100000 -Xdiags:compact -implicit:none -d $T -cp "$CP" -sourcepath "src/main/java:stubs:target/generated-sources/r$KS" $(sed 's%^%src/main/java/%' /tmp/scc/java.txt) $NEWJ > scc-java.log 2>&1
  rm -rf $T
fi
if [ "$MODE" != java ]; then
  T=$(mktemp -d)
  java -Xmx3g -cp "$(cat /tmp/s2dep/kc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -cp "$CP" -d $T -jvm-target 17 -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r $(sed 's%^%src/main/java/%' /tmp/scc/kt.txt) $NEWK > scc-kt.log 2>&1
  rm -rf $T
fi
python3 /tmp/scc/report.py "$W" "$OWN" "$MODE" "$(git diff --name-only --diff-filter=AMR main...HEAD -- src/main/java stubs | tr "\n" " ")"
