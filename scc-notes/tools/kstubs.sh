#!/bin/bash
# usage: bash /tmp/scc/kstubs.sh <worktree>: kapt (stubs mode) writes Java stubs of the set's Kotlin classes (and the
# branch's new .kt files) into <worktree>/target/kstubs, so check.sh's javac sees Kotlin declarations. Bodies aren't needed.
W=$1; cd $W || exit 1
CP=$(sed "s%/work/main/target/classes%$W/target/classes%" /tmp/cp.flat | tr ":" "\n" | grep -v test-parameter-injector | paste -sd:)
KAPT=~/.m2/repository/org/jetbrains/kotlin/kotlin-annotation-processing-embeddable/2.0.21/kotlin-annotation-processing-embeddable-2.0.21.jar
NEWK=$(git diff --name-only --diff-filter=AMR main...HEAD -- src/main/java stubs | grep "\.kt$" | grep -vxFf <(sed "s%^%src/main/java/%" /tmp/scc/all.txt))
rm -rf target/kstubs target/kapt-tmp; mkdir -p target/kstubs target/kapt-tmp/src target/kapt-tmp/cls target/kapt-tmp/inc
java -Xmx3g -cp "$(cat /tmp/scc/kapt-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -cp "$CP" \
  -language-version 1.9 -api-version 1.9 -d target/kapt-tmp/cls -jvm-target 17 \
  -Xplugin=$KAPT -P plugin:org.jetbrains.kotlin.kapt3:aptMode=stubs \
  -P plugin:org.jetbrains.kotlin.kapt3:stubs=target/kstubs -P plugin:org.jetbrains.kotlin.kapt3:sources=target/kapt-tmp/src \
  -P plugin:org.jetbrains.kotlin.kapt3:classes=target/kapt-tmp/cls -P plugin:org.jetbrains.kotlin.kapt3:incrementalData=target/kapt-tmp/inc \
  -P plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true -P plugin:org.jetbrains.kotlin.kapt3:verbose=true -P plugin:org.jetbrains.kotlin.kapt3:apclasspath=$KAPT \
  -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r $(sed 's%^%src/main/java/%' /tmp/scc/kt.txt) $NEWK > target/kapt.log 2>&1
echo "kapt rc=$? stubs: $(find target/kstubs -name '*.java' | wc -l)"; grep -m5 -E "^error|exception" target/kapt.log
