#!/bin/bash
# Unpacks the AARs that Maven copied (their classes onto the class paths, their res/ and assets/
# into linking), then links the app's resources with Debian's aapt: R.java for com.dalrevik and each
# AAR package, and the resources APK plus test_config.properties that Robolectric loads.
# usage: resources.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1; framework=$2
cd "$(dirname "$0")/.."
aars=$out/aars; rm -rf "$aars" "$out/assets"; mkdir -p "$aars" "$out/classes" "$out/test-classes" "$out/assets"
S=(); PK=()
for f in "$out"/aar-files/test/*.aar; do
  name=$(basename "$f" .aar); d=$aars/$name; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  # classes of test-only AARs go to the test class path
  dest=$out/classes; [ -f "$out/aar-files/main/$name.aar" ] || dest=$out/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$dest" && jar xf "$j")
  done
  [ -f "$out/aar-files/main/$name.aar" ] || continue
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    # fix-ups for this aapt: <id name> in values, android: attr formats in styleables, forward @id in layouts, lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res"); PK+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$out/assets/"
extra=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${S[@]}" -A "$out/assets" -J "$out/src-main" -F "$out/resources.ap_" --extra-packages "$extra"
# core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, which this aapt can't define
grep -rl 'ColorStateListItem_lStar' "$out/src-main" --include=R.java | xargs -r sed -i -E \
  's#(public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar=\3;#'
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.dalrevik
P
