#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin). Maven puts no AAR on a class path, so:
#   main: unpack the app's AARs (target/aar) into target/classes, merge their assets with the
#         app's, and run Debian's aapt over src/main/res and every library's res, which writes R
#         for me.id.mobile and each library package, and the resource apk Robolectric reads.
#   test: unpack the test-only AARs (target/test-aar) into target/test-aar-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
unpack() { # $1 = folder of AARs, $2 = classes output
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="${aar%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
  done
  return 0
}

if [ "${1:-main}" = test ]; then
  unpack "$T/test-aar" "$T/test-aar-classes"
  exit 0
fi

unpack "$T/aar" "$T/classes"
# The viewpagerindicator apklib: its sources are compiled (a source root), its res goes to aapt.
rm -rf "$T/aar/viewpagerindicator"; mkdir -p "$T/aar/viewpagerindicator"
unzip -q -o "$T/aar/library.apklib" -d "$T/aar/viewpagerindicator" -x 'libs/*'
# Its private hasDividerBeforeChildAt clashes with the protected one newer LinearLayouts have.
sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
  "$T/aar/viewpagerindicator/src/com/viewpagerindicator/IcsLinearLayout.java"

res_args=() packages=()
for dir in "$T"/aar/*/; do
  dir="${dir%/}"
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

rm -rf "$T/assets"; mkdir -p "$T/assets"
for dir in "$T"/aar/*/assets src/main/assets; do
  [ -d "$dir" ] && cp -r "$dir"/. "$T/assets/"
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A "$T/assets" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The committed me.id.mobile.Manifest is the one compiled.
find "$T/generated-sources/r" -name Manifest.java -delete
