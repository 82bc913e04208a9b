#!/usr/bin/env bash
# Puts each unpacked library's classes on the classpath (target/classes), then builds the resource APK (target/resources.apk) and every R class (target/generated-sources/r)
# in one aapt run over the app's res and each unpacked library's res, then writes the
# test_config.properties through which Robolectric finds them. Run by Maven in generate-sources.
set -euo pipefail
t=target
rm -rf "$t/libres" "$t/generated-sources/r"
mkdir -p "$t/libres" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=lib.page.core:com.telvilia.ads:com.kakao.adfit.ads
mkdir -p "$t/classes"
for f in "$t"/aar/*.aar; do
  n=$(basename "$f" .aar) d="$t/aar/$n"
  [ -d "$d" ] || (mkdir "$d" && cd "$d" && jar xf "../$n.aar")
  [ "$n" = monitor ] || (cd "$t/classes" && jar xf "../aar/$n/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$t/libres/$n"
  # aapt 1 rejects three forms that aapt 2 accepts: rewrite them in the copy.
  find "$t/libres/$n" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  find "$t/libres/$n" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$t/libres/$n")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=lib.wordbit
PROPS
