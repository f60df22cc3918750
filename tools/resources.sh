#!/usr/bin/env bash
# Android step of the Maven build (generate-sources): puts the classes of the unpacked AAR libraries
# on the class path, compiles the app's resources with those of the libraries that aapt 1 reads
# (Debian's aapt, against Debian's framework-res.apk), generates the R classes of the app and of each
# library package, and writes the config that points
# Robolectric at the compiled resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/libres"

# Each AAR is unpacked, and its classes go where the compilers and the tests find them.
for aar in "$T"/aars/*.aar; do
  lib=$(basename "$aar" .aar)
  [ "$T/aar/$lib.unpacked" -nt "$aar" ] && continue
  rm -rf "$T/aar/$lib" && unzip -qo "$aar" -d "$T/aar/$lib"
  unzip -qo "$T/aar/$lib/classes.jar" -d "$T/classes"
  touch "$T/aar/$lib.unpacked"
done
# Robolectric's own AAR dependencies, for the tests alone.
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -d "$T/test-classes"
done
rm -f "$T/test-aar.jar"

# Library resources, in a form that aapt 1 reads (see tools/libres.py).
packages=()
res_args=()
for lib in $(cat tools/resource-libraries.txt); do
  dir="$T/aar/$lib"
  [ -d "$dir/res" ] || continue
  python3 tools/libres.py "$dir/res" "$T/libres/$lib"
  res_args+=(-S "$T/libres/$lib")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done

extra=$(IFS=:; echo "$(cat tools/r-packages.txt | tr '\n' ':')${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app-resources.ap_" \
  --extra-packages "${extra%:}"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app-resources.ap_
android_custom_package=org.melvorix.client1
PROPS
