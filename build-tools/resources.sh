#!/usr/bin/env bash
# Unpacks the AAR libraries and compiles the resources with Debian's aapt (v1).
# Usage: build-tools/resources.sh [OUT]   (OUT defaults to target)
# Gives: OUT/classes (the libraries' classes), OUT/generated-sources/r (R of the app and of every
# library package), OUT/app.ap_ (the resource apk Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$OUT/aars"

# 1. each .aar into OUT/aars/<name>/, its jars into OUT/classes
for aar in "$OUT"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/aars/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/classes" -x 'META-INF/*'
    done
    # aapt v1 does not know the aapt2 shorthand <id name="x"/>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
done

# 2. the res folders and the package of every library that has resources
res_args=(-S src/main/res)
packages=()
for dir in "$OUT"/aars/*/; do
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. the R classes and the resource apk
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$OUT/generated-sources/r" -F "$OUT/app.ap_"
