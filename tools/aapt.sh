#!/usr/bin/env bash
# Build step (generate-sources): compile res with aapt 1 into target/resources.ap_, generate R classes,
# and write Robolectric's test_config.properties.  usage: tools/aapt.sh APP_PACKAGE
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=$1; T=target; GEN=$T/generated-sources/r; CFG=$T/generated-test-resources/robolectric/com/android/tools
[ -f .android-deps/aapt-S.txt ] || { echo "run ./setup-android-deps.sh first" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$CFG"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $(cat .android-deps/aapt-S.txt) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F $T/resources.ap_
python3 tools/gen_lib_r.py "$PKG" "$GEN/${PKG//.//}/R.java" "$GEN" .android-deps/libs.txt
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
P
