#!/bin/bash
# Build step (generate-sources): makes R with Debian's aapt, packs the resources for Robolectric
# and puts the classes of the .aar packages on the compile classpath.
set -e
BASE="$1"
TARGET="$2"
GEN="$TARGET/generated-sources/r"
AAR="$TARGET/aar"
mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-config/com/android/tools"
aapt package -f -m -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.fentavan.can.setting:com.fentavan.can.setting.define:com.android.utils \
  -F "$TARGET/resources.ap_"
# the project keeps its own Manifest class; aapt's (made for the manifest's <permission>) would clash with it
rm -f "$GEN/com/android/launchertheme/Manifest.java"
echo "android_resource_apk=$TARGET/resources.ap_" > "$TARGET/test-config/com/android/tools/test_config.properties"
for name in support-v4 android-processes crashreport monitor; do
  rm -rf "$AAR/$name" && mkdir -p "$AAR/$name"
  (cd "$AAR/$name" && jar xf "$AAR/$name.aar")
  [ "$name" = monitor ] && continue
  (cd "$TARGET/classes" && jar xf "$AAR/$name/classes.jar")
  for lib in "$AAR/$name"/libs/*.jar; do
    [ -f "$lib" ] && (cd "$TARGET/classes" && jar xf "$lib")
  done
done
rm -rf "$TARGET/classes/META-INF"
# Hanzi2Pinyin's table (/assets/unicode_to_hanyu_pinyin.txt on the classpath) from pinyin4j's pinyindb
(cd "$AAR" && jar xf pinyin4j.jar pinyindb/unicode_to_hanyu_pinyin.txt)
mkdir -p "$TARGET/classes/assets" && cp "$AAR/pinyindb/unicode_to_hanyu_pinyin.txt" "$TARGET/classes/assets/"
