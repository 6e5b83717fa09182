#!/bin/bash
# Developer aid (not called by the build): compiles offline and appends every file that has a
# compile error to build-excludes.txt, until main and test sources compile. Run from anywhere.
cd "$(dirname "$0")/.."
for i in $(seq 1 30); do
  log=target/fixpoint-$i.log; mkdir -p target
  mvn -B -o test-compile > "$log" 2>&1 && { echo "compiles after $i run(s)"; exit 0; }
  new=$( { grep -oE 'target/filtered-src/[^:]+\.(java|kt)' "$log" | sed 's#target/filtered-src/##'
           grep -oE 'target/filtered-test/[^:]+\.(java|kt)' "$log" | sed 's#target/filtered-test/#test:#'; } | sort -u)
  [ -z "$new" ] && { echo "fails without a file to blame: see $log"; exit 1; }
  echo "run $i: leaving out $(echo "$new" | wc -l) file(s)"; echo "$new" >> build-excludes.txt
done
