#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
#   every AAR (transitive too) to target/aar/main (compile+runtime scope) and target/aar/test (all scopes),
#   and kotlin-parcelize-compiler to target/kotlin-plugins.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test-only AARs into
#     target/test-classes), which javac, kotlinc and surefire all have on their class path;
#  2. aapt 1 (Debian) -> R.java for the app, every AAR package and the extra packages, + resource APK;
#  3. com/android/tools/test_config.properties so Robolectric loads that APK;
set -euo pipefail
B=$(cd "${1:?usage: android-prep.sh <project basedir>}" && pwd)
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp
EXTRA_PKGS=com.ironsource.sdk.mediation

command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/tmp"

pkgs=$EXTRA_PKGS
res=()
for a in "$T"/aar/test/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/x/$n
  unzip -q -o "$a" -d "$d"
  if [ -f "$T/aar/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ -f "$T/aar/main/$n.aar" ] || continue          # test-only AAR (androidx.test:monitor, ...): classes only
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs=$pkgs:$p; fi
  [ -d "$d/res" ] || continue
  # aapt 1 lacks AAPT2 shorthands: <id name=".."/>, and format= on android: attr references
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
    's{<id name=}{<item type="id" name=}g;
     s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
     s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g' {} +
  res+=(-S "$d/res")
done

# App res first: with several -S the first one wins; --auto-add-overlay adds the libraries' resources.
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${res[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  -F "$T/app.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS


echo "android-prep: $(ls "$T"/aar/test/*.aar | wc -l) AARs unpacked, R.java for $(echo "$pkgs" | tr ':' '\n' | wc -l)+1 packages, $T/app.ap_"
