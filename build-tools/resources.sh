#!/usr/bin/env bash
# Unpacks the AAR libraries and compiles the resources with Debian's aapt (v1).
# Usage: build-tools/resources.sh [OUT]   (OUT defaults to target)
# Gives: OUT/classes (the libraries' classes), OUT/generated-sources/r (R of the app and of every
# library package), OUT/app.ap_ (the resource apk Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$OUT/aars" "$OUT/res-build"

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
res_args=(-S src/main/res)  # replaced by the working copy below
packages=()
for dir in "$OUT"/aars/*/; do
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. aapt v1 insists that attr is type 0x01, but the code's anim ids are 0x7f01....: hand aapt a
# public.xml with the two type ids swapped, then swap them back in the built apk and in R.
work="$OUT/res-build/res"
rm -rf "$work" && mkdir -p "$work" && cp -r src/main/res/. "$work/"
sed -e 's/0x7f01/0x7fXX/g' -e 's/0x7f04/0x7f01/g' -e 's/0x7fXX/0x7f04/g' src/main/res/values/public.xml > "$work/values/public.xml"
res_args[1]="$work"
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$OUT/generated-sources/r" -F "$OUT/app.ap_"
java build-tools/SwapTypeIds.java "$OUT/app.ap_" "$OUT/generated-sources/r"
