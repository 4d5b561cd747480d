#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR libraries (their classes onto the class path),
# makes R with Debian's aapt from the app's and the libraries' resources, and points Robolectric
# at the result.
set -euo pipefail
t=${1:-target}
unpack() { # $1: folder of AARs, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
  rm -f "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2"/META-INF/*.EC
}
unpack $t/aar/main $t/classes
unpack $t/aar/test $t/test-classes
res=() pkgs=androidx.preference:androidx.transition
for d in $(ls -d $t/aar/main/*/ | sort); do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt1 knows neither the <id name=""/> shorthand nor android:lStar (framework-res is API 29).
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$pkgs"
# core reads ColorStateListItem_android_lStar: give it lStar's index.
for r in $(grep -rl 'ColorStateListItem_lStar' $t/generated-sources/r); do
  sed -i -E 's/^(\s*public static( final)? int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1\n    public static final int ColorStateListItem_android_lStar=\3;/' "$r"
done
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(realpath $t)/resources.ap_
android_custom_package=launcher.launcher.note
P
