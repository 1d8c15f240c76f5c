#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes into
# target/classes, their res/ handed to aapt, which makes every R and target/resources.ap_.
set -eu
cd "$(dirname "$0")/.."
t=target; mkdir -p "$t/aar-x" "$t/classes"
res=(); pkgs=()
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$t/aar-x/$n"
  if [ ! -f "$d.done" ] || [ "$a" -nt "$d.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
    touch "$d.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
out=$(mktemp -d "$t/r.XXXX")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$out" -F "$out/resources.ap_"
mkdir -p "$t/generated-sources"
rm -rf "$t/generated-sources/r"; mv "$out/resources.ap_" "$t/resources.ap_"; mv "$out" "$t/generated-sources/r"
