#!/bin/bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes into target/classes,
# its res/ (with the three rewrites aapt1 needs) under target/aar-res; then runs aapt over the app's res
# and theirs, making R (non-final ids) and the resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
PKGS=""
RES_ARGS=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar-x/$n
  sum=$(md5sum "$aar" | cut -d' ' -f1)
  if [ "$(cat "$d/.done" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    if [ -d "$d/res" ]; then
      # (a) <id name="x"/> in values: aapt1 wants <item type="id">
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
      # (b) re-declared android: attrs with a format
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # (c) forward @id references in layouts
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    echo "$sum" > "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
PKGS="${PKGS#:}:com.library.net:com.solraren.sdk:com.bravevan.supplier.mry"
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
ROOT=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$ROOT/$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.rentadex.app
P
# R is compiled here, not as a source root: the compiler's excludes keep the first commit's R copies out,
# and they would keep aapt's R.java out too.
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn --release 17 -encoding UTF-8 -d $T/classes @$T/r-sources.txt
