#!/bin/bash
# Run by the build: unpacks every AAR listed in target/aars.txt, puts its classes into
# target/classes and compiles all res/ folders with aapt into R.java + target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/generated-sources/r
res=(-S src/main/res) pkgs=() i=0
for aar in $(tr ':' ' ' < $T/aars.txt); do
  i=$((i+1)); d=$T/aar/$i-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
  if [ -s "$d"/R.txt ]; then pkgs+=("$pkg"); fi
  if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
