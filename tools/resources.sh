#!/usr/bin/env bash
# Build step (called by pom.xml): opens the library AARs that copy-dependencies left in
# target/aars, puts their classes.jar on the class path (target/classes), and links
# src/main/res with their res/ folders through Debian's aapt, writing R.java and the
# resource table that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
out=target/aar-open
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res_dirs=() packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$dir/classes"
    grep -rlZ --include='*.class' 'android/support/' "$dir/classes" | xargs -0 -r python3 tools/jetify.py || true
    cp -r "$dir/classes/." target/classes/
  fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# aapt2 (Debian's, beside aapt) reads the newer value tags that the androidx AARs use.
mkdir -p target/res-flat
rm -f target/res-flat/*.zip
i=0
for d in src/main/res "${res_dirs[@]}"; do
  i=$((i+1))
  aapt2 compile --dir "$d" -o "target/res-flat/$i.zip" 2>&1 | grep -v 'libpng warning' || true
done
flats=()
for ((j=i; j>=2; j--)); do flats+=(-R "target/res-flat/$j.zip"); done
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  --java target/generated-sources/r -o target/resources.ap_ --extra-packages "$extra" \
  "${flats[@]}" -R target/res-flat/1.zip
