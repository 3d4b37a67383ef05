#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) as: sh aapt.sh ${project.build.directory}
# 1. unpacks the AARs that maven-dependency-plugin copied to $OUT/aar,
# 2. puts their classes.jar (and libs/*.jar) into $OUT/classes, where javac and Robolectric see them,
# 3. runs aapt over src/main/res plus every AAR's res/: R.java for the app and for every AAR package
#    into $OUT/generated-sources/r, and the resource apk $OUT/resources.ap_ that Robolectric loads.
set -eu
OUT=$(mkdir -p "$1" && cd "$1" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT/aar-unpacked" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar-unpacked" "$OUT/generated-sources/r" "$OUT/classes"
res= pkgs=
for aar in "$OUT"/aar/*.aar; do
  dir="$OUT/aar-unpacked/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$OUT/classes" && jar xf "$jar"); fi
  done
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  # Library code reads its own R class: one for every AAR whose R.txt lists symbols.
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"
# aapt takes the first -S as the winner, but compiles (and numbers) the last -S first.
# src/main/res is given first and again last: it overrides the libraries, and its own attrs get
# the lowest ids in declaration order, so declare-styleable indexes follow the declaration.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res $res -S src/main/res \
  --extra-packages "${pkgs#:}" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
