#!/usr/bin/env bash
# Android build step of this project, run by Maven (maven-antrun-plugin, phase generate-sources):
#   android-prep.sh <basedir> <build dir> <classes dir> <test-classes dir> <android package>
# 1. aapt: src/main/AndroidManifest.xml + src/main/res + src/main/assets
#    -> <build>/generated-sources/aapt/**/R.java and <build>/aapt/resources.ap_
# 2. classes.jar (+ libs/*.jar) of every AAR that maven-dependency-plugin copied to
#    <build>/aar/main (compile/provided scope) and <build>/aar/test (test scope)
#    -> unpacked into <classes dir> and <test-classes dir>
# 3. Robolectric's com/android/tools/test_config.properties in <test-classes dir>
set -euo pipefail
base=$1 out=$2 classes=$3 test_classes=$4 pkg=$5
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "android-prep: '$aapt' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-prep: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found (apt-get install unzip)" >&2; exit 1; }

gen=$out/generated-sources/aapt
apk=$out/aapt/resources.ap_
mkdir -p "$gen" "$out/aapt"
args=(package -f -m -M "$base/src/main/AndroidManifest.xml" -I "$fw" -J "$gen" -F "$apk")
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
"$aapt" "${args[@]}"

unpack_aars() { # <dir with .aar files> <destination class dir>
  local src=$1 dest=$2 aar tmp j entries
  mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    entries=$(unzip -Z1 "$aar" | grep -E '^(classes\.jar|libs/[^/]+\.jar)$' || true)
    [ -n "$entries" ] || continue
    tmp=$(mktemp -d "$out/aar/tmp.XXXXXX")
    unzip -q -o "$aar" $entries -d "$tmp"
    for j in $entries; do
      unzip -q -o "$tmp/$j" -d "$dest"
    done
    rm -rf "$tmp"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack_aars "$out/aar/main" "$classes"
unpack_aars "$out/aar/test" "$test_classes"

mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
