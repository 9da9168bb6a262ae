#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into
# target/classes (the app's) or target/test-classes (the tests'). Then Debian's aapt turns the app's
# res and every app AAR's res into R (for the app and each AAR's package) and target/resources.ap_.
set -euo pipefail
target=$1 framework=$2
res=(-S src/main/res) packages=()
for kind in main test; do
  classes=$target/classes
  if [ $kind = test ]; then classes=$target/test-classes; fi
  mkdir -p "$classes"
  for aar in "$target"/aar/$kind/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
    done
    if [ $kind = main ]; then
      if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -A src/main/assets -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
